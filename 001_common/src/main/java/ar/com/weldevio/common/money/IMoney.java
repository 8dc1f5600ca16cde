/*
 * An amount paired with the monetary unit it is expressed in.
 */
package ar.com.weldevio.common.money;

import java.math.BigDecimal;

public interface IMoney
{
  public BigDecimal getValue();
  public IMonetaryUnit getUnit();
  public boolean hasUnit(IMonetaryUnit unit);
}
