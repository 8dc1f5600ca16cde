/*
 * Named algorithm that gives money's value in a target unit.
 */
package ar.com.weldevio.common.money;

import java.math.BigDecimal;

public interface IMonetaryUnitConverterStrategy
{
  public String getName();
  public BigDecimal convert( IMoney money, IMonetaryUnit monetaryUnit );
}
