/*
 * Runs a fixed list of notification actions against one shared context. dispatch works through the
 * actions in order and checks each action's declared params against the context just before
 * executing it. A failed check stops the loop with a NonBusinessException.
 */
package ar.com.weldevio.common.notification.bean;

import ar.com.weldevio.common.notification.action.ActionContext;
import ar.com.weldevio.common.notification.action.NotificationAction;
import ar.com.weldevio.core.exception.NonBusinessException;

import java.util.ArrayList;
import java.util.List;

public class NotificationDispatcher
{
  private List<NotificationAction> actions;
  private ActionContext actionContext;

  /**
   * The list is copied, so the caller can change its own list later without affecting this
   * dispatcher.
   */
  public NotificationDispatcher(ActionContext actionContext, List<NotificationAction> actions)
  {
    this.actionContext = actionContext;
    this.actions = new ArrayList<NotificationAction>();
    this.actions.addAll( actions );
  }

  public List<NotificationAction> getActions()
  {
    return actions;
  }

  public ActionContext getActionContext()
  {
    return actionContext;
  }

  public void dispatch()
  {
    // Actions ahead of a failing one have already run: with A needing nothing and B needing
    // "user", which the context lacks, A executes, then B's check throws and B never runs.
    for( NotificationAction notificationAction : getActions() )
    {
      validateActions(notificationAction);
      notificationAction.execute( getActionContext() );
    }
  }

  protected void validateActions(NotificationAction notificationAction)
  {
    String[] params = notificationAction.getNeccesaryParams();
    for( String paramName : params )
    {
      // A missing param stops the dispatch before the action runs.
      if( !getActionContext().containsParam( paramName ) )
      {
        throw new NonBusinessException( "Param [" + paramName + "] missing for action [" + notificationAction + "]." );
      }
    }
  }

}
