/*
 * Unit of work run by a dispatcher, declaring the context params it needs.
 */
package ar.com.weldevio.common.notification.action;

public interface NotificationAction
{
  public String[] getNeccesaryParams();
  public void execute( ActionContext actionContext );
}
