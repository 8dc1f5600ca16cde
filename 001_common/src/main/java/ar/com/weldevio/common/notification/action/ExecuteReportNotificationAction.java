/*
 * Report action that needs no params and only prints a line to standard output.
 */
package ar.com.weldevio.common.notification.action;

public class ExecuteReportNotificationAction implements NotificationAction
{

  @Override
  public String[] getNeccesaryParams()
  {
    return new String[] {};
  }

  @Override
  public void execute(ActionContext actionContext)
  {
    System.out.println( "Execute report." );
  }

}
