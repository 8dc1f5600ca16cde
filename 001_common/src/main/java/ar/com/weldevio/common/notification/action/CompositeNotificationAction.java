/*
 * Wrapper action that prints a line to standard output and then passes the same context to the
 * action it holds.
 */
package ar.com.weldevio.common.notification.action;

/**
 * Runs the wrapped action; it requires no params of its own.
 */
public class CompositeNotificationAction implements NotificationAction
{
  private NotificationAction notificationAction;
  
  public CompositeNotificationAction( NotificationAction notificationAction )
  {
    setNotificationAction( notificationAction );
  }

  
  public NotificationAction getNotificationAction()
  {
    return notificationAction;
  }

  public void setNotificationAction(NotificationAction notificationAction)
  {
    this.notificationAction = notificationAction;
  }

  /**
   * Because this list is empty, a dispatcher's parameter check passes for the wrapper whatever the
   * wrapped action itself declares.
   */
  @Override
  public String[] getNeccesaryParams()
  {
    return new String[] {};
  }

  @Override
  public void execute(ActionContext actionContext)
  {
    System.out.println( "Composite notification." );
    getNotificationAction().execute( actionContext );
  }

}
