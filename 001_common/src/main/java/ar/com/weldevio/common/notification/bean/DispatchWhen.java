/*
 * Dispatch moments, each carrying a string equal to its own constant name.
 */
package ar.com.weldevio.common.notification.bean;

public enum DispatchWhen
{
  BEFORE("BEFORE"), 
  AFTER("AFTER"), 
  AFTER_ON_ERROR("AFTER_ON_ERROR");
  
  private String value;
  
  private DispatchWhen(String value)
  {
    this.value = value;
  }
  
  public String getValue()
  {
    return value;
  }
}
