package ar.com.weldevio.common.notification.action;

/**
 * Holds one wrapped action but does not delegate to it; it also requires no params.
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

  @Override
  public String[] getNeccesaryParams()
  {
    return new String[] {};
  }

  @Override
  public void execute(ActionContext actionContext)
  {
    // Prints a marker only.
    System.out.println( "Composite notification." );
  }

}
