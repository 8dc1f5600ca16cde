/*
 * Method annotation, kept at runtime so it can be read by reflection, that carries a list of
 * names, the moment of dispatch (AFTER by default) and the values to collect as params. Each Param
 * names a source and a list of param names. Its optional assign names are paired with those param
 * names by position in SourceParam.getValues.
 */
package ar.com.weldevio.common.notification.annotation;

import ar.com.weldevio.common.notification.bean.DispatchWhen;
import ar.com.weldevio.common.notification.bean.SourceParam;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target( { ElementType.METHOD} )
@Retention( RetentionPolicy.RUNTIME )
@Documented
public @interface DispatchNotification
{
  public String[] value();
  public DispatchWhen when() default DispatchWhen.AFTER;
  public Param[] params() default {};
  
  public @interface Param
  {
    public SourceParam source() default SourceParam.MODEL;
    public String[] params() default {};
    public String[] assign() default {};
  }
}
