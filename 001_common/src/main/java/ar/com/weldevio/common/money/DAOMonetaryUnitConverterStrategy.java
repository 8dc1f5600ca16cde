/*
 * Converter strategy known by a fixed name that converts by asking the money's own unit for a rate
 * to the target unit and applying that rate to the amount.
 */
package ar.com.weldevio.common.money;

import java.math.BigDecimal;
import java.util.Collection;

public class DAOMonetaryUnitConverterStrategy implements IMonetaryUnitConverterStrategy
{
  /**
   * Key that MoneyConverterRegistry matches, ignoring case, when a strategy is requested by name.
   */
  public static final String NAME = "DAOMonetaryStrategy";
  private Collection<IMonetaryUnit> units;

  public DAOMonetaryUnitConverterStrategy(Collection<IMonetaryUnit> units)
  {
    this.units = units;
  }
  
  @Override
  public String getName()
  {
    return NAME;
  }
  
  /**
   * Linear search returning the first unit whose hasCode accepts the code, or null when none does
   * or the collection is empty.
   */
  protected IMonetaryUnit getMonetaryUnit( String code )
  {
    for( IMonetaryUnit unit : units )
    {
      if( unit.hasCode( code ) )
      {
        return unit;
      }
    }
    return null;
  }

  @Override
  public BigDecimal convert(IMoney money, IMonetaryUnit toMonetaryUnit)
  {
    IMonetaryUnit fromMonetaryUnit = money.getUnit();
    IMonetaryUnitRate unitRate = fromMonetaryUnit.getRateFor( toMonetaryUnit );
    return unitRate.convert( money.getValue() );
  }

}
