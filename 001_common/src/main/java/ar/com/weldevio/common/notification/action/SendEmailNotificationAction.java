/*
 * Email action that needs no params and prints one line; with Spring async support enabled, @Async
 * runs it on an executor.
 */
package ar.com.weldevio.common.notification.action;

import org.springframework.scheduling.annotation.Async;

public class SendEmailNotificationAction implements NotificationAction
{

  @Override
  public String[] getNeccesaryParams()
  {
    return new String[] {};
  }

  @Async
  @Override
  public void execute( ActionContext actionContext )
  {
    System.out.println( "Sending email." );
  }

}
