/*
 * Contract for a monetary unit identified by name and code that exposes its conversion rates,
 * looked up by target code or by target unit.
 */
package ar.com.weldevio.common.money;

import java.util.Collection;

public interface IMonetaryUnit
{
  public String getName();
  public String getCode();
  public boolean hasCode( String code );
  public boolean hasCode( IMonetaryUnit unit );
  public Collection<IMonetaryUnitRate> getRates();
  public IMonetaryUnitRate getRateFor( String toUnit );
  public IMonetaryUnitRate getRateFor( IMonetaryUnit toUnit );
}
