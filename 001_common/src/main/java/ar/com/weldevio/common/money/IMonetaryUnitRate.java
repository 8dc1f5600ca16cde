/*
 * One directed rate from a source unit to a target unit, able to test either side's code and
 * convert a bare amount.
 */
package ar.com.weldevio.common.money;

import java.math.BigDecimal;

public interface IMonetaryUnitRate
{
  public IMonetaryUnit getFromUnit();
  public IMonetaryUnit getToUnit();
  public BigDecimal getRate();
  public boolean hasFromUnitCode( String unitCode );
  public boolean hasToUnitCode( String unitCode );
  public BigDecimal convert( BigDecimal value );
}
