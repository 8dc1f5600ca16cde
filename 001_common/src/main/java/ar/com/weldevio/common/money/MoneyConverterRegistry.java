/*
 * Keeps converter strategies in registration order and converts money between units with the
 * strategy picked by name. convert returns early when the money already has the target unit, and
 * otherwise delegates to the strategy. Either way it returns a new IMoney bound to the target
 * unit, whose hasUnit compares units by code.
 */
package ar.com.weldevio.common.money;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MoneyConverterRegistry
{ 
  private List<IMonetaryUnitConverterStrategy> unitsConverter;

  public MoneyConverterRegistry()
  {
    unitsConverter = new ArrayList<IMonetaryUnitConverterStrategy>();
  }

  public void addUnitConverter(IMonetaryUnitConverterStrategy unitConverter)
  {
    unitsConverter.add( unitConverter );
  }

  /**
   * Case-insensitive name match that returns the first registered strategy that fits, so with
   * duplicate names the earliest wins, and null when nothing matches; for example
   * "daomonetarystrategy" finds DAOMonetaryUnitConverterStrategy.
   */
  public IMonetaryUnitConverterStrategy getUnitConverter( String name )
  {
    for( IMonetaryUnitConverterStrategy converterStrategy : unitsConverter )
    {
      if( converterStrategy.getName().equalsIgnoreCase( name ) )
      {
        return converterStrategy;
      }
    }
    return null;
  }

  public IMoney convert(String strategyName, final IMoney money, final IMonetaryUnit toMonetaryUnit)
  {
    // When the money already has the target unit, the amount is reused as is, with no strategy
    // lookup, so strategyName is not consulted on this path.
    if( money.hasUnit( toMonetaryUnit ) )
    {
      return new IMoney()
      {
        @Override
        public boolean hasUnit(IMonetaryUnit unit)
        {
          return getUnit().hasCode( unit );
        }
        
        @Override
        public BigDecimal getValue()
        {
          return money.getValue();
        }
        
        @Override
        public IMonetaryUnit getUnit()
        {
          return toMonetaryUnit;
        }
      };
    }
    IMonetaryUnitConverterStrategy unitConverter = getUnitConverter( strategyName );
    // The converted amount is computed once here and captured, so every later getValue call
    // returns the same figure.
    final BigDecimal value = unitConverter.convert( money, toMonetaryUnit );
    return new IMoney()
    {
      @Override
      public boolean hasUnit(IMonetaryUnit unit)
      {
        return getUnit().hasCode( unit );
      }
      
      @Override
      public BigDecimal getValue()
      {
        return value;
      }
      
      @Override
      public IMonetaryUnit getUnit()
      {
        return toMonetaryUnit;
      }
    };
  }
}
