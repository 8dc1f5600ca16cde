/*
 * Named bag of parameters handed to notification actions, stamped with the time it was created.
 * Parameters can be added one at a time, from a map or from a set of entries, and read back as a
 * type the caller chooses. hasParams checks a whole list of required names at once.
 */
package ar.com.weldevio.common.notification.action;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ActionContext
{
  private Map< String, Object > params;
  private String name;
  private Date executionTime;
  
  public ActionContext( String name )
  {
    this( name, new HashMap<String, Object>() );
  }

  /**
   * The caller's map is copied, so later additions here leave it untouched; executionTime is fixed
   * when the object is built, not when an action runs.
   */
  public ActionContext( String name, Map<String, Object> params )
  {
    this.name = name;
    this.params = new HashMap<String, Object>();
    this.params.putAll( params );
    this.executionTime = new Date();
  }

  /**
   * Returns the live internal map, so changes made through it affect this context.
   */
  public Map<String, Object> getParams()
  {
    return params;
  }
  
  public String getName()
  {
    return name;
  }

  public Date getExecutionTime()
  {
    return executionTime;
  }

  public void addParams(Map<String, Object> params)
  {
    addParams( params.entrySet() );
  }

  /**
   * Entries are put in iteration order, so a key that is already present, or that repeats later,
   * ends up with the last value seen.
   */
  public void addParams(Set<Map.Entry<String, Object>> entries)
  {
    for( Map.Entry<String, Object> entry : entries )
    {
      this.getParams().put( entry.getKey(), entry.getValue() );
    }
  }

  public void addParam(String name, Object value)
  {
    getParams().put( name, value );
  }

  public boolean containsParam(String name)
  {
    return getParams().containsKey( name );
  }

  /**
   * The cast is unchecked: a value of the wrong type fails with ClassCastException where the
   * caller assigns it, and a missing name yields null.
   */
  @SuppressWarnings( "unchecked" )
  public <T> T getParam( String name )
  {
    return (T) getParams().get( name );
  }
  
  
  public String toString()
  {
    return ToStringBuilder.reflectionToString( this, ToStringStyle.SHORT_PREFIX_STYLE);
  }
  
  /**
   * An empty array gives true. Once one name is missing the result stays false, and
   * short-circuiting skips further lookups; for ["a","b"] with only "b" present, the result is
   * false.
   */
  public boolean hasParams(String[] params)
  {
    boolean hasParams = true;
    for( String param : params )
    {
      hasParams = hasParams && containsParam( param );
    }
    return hasParams;
  }
}
