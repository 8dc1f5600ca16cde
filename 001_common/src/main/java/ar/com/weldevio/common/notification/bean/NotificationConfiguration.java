/*
 * Holder of a single ListenersRegistry created along with it; every getListenersRegistry call
 * returns that same instance.
 */
package ar.com.weldevio.common.notification.bean;

import ar.com.weldevio.common.notification.registry.ListenersRegistry;

public class NotificationConfiguration
{
  private ListenersRegistry listenersRegistry;
  
  public NotificationConfiguration()
  {
    listenersRegistry = new ListenersRegistry();
  }
  
  
  public ListenersRegistry getListenersRegistry()
  {
    return listenersRegistry;
  }
}
