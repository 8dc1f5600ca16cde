package ar.com.weldevio.common.notification.registry;

import ar.com.weldevio.common.notification.action.NotificationAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The actions that listen to each notification, by notification name.
 */
public class ListenersRegistry {

	private Map<String, List<NotificationAction>> listeners;

	/**
	 * Creates an empty registry.
	 */
	public ListenersRegistry() {
		// Not synchronized. Registering while another thread reads needs locking outside this
		// class.
		listeners = new HashMap<String, List<NotificationAction>>();
	}

	/**
	 * @param notification
	 *            the notification name
	 * @param action
	 *            the action run when the notification is dispatched
	 */
	public void register(String notification, NotificationAction action) {
		// The list is created on the first registration. Registering the same action twice keeps
		// it twice.
		listeners.computeIfAbsent(notification, name -> new ArrayList<NotificationAction>()).add(action);
	}

	/**
	 * @param notification
	 *            the notification name
	 * @return the actions registered for it, in registration order; empty when none
	 */
	public List<NotificationAction> getListeners(String notification) {
		// The default list is new on each call and is not stored, so adding to it registers
		// nothing.
		return listeners.getOrDefault(notification, new ArrayList<NotificationAction>());
	}

}
