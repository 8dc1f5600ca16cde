/*
 * Reads the DispatchNotification on signup and fills an ActionContext from each Param's source: a
 * literal, a request parameter or a model attribute. It then dispatches that context to the
 * actions registered for "signup". The second test shows that a required param missing from the
 * context stops the dispatch before the action runs.
 */
package ar.com.weldevio.common.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ar.com.weldevio.common.notification.action.ActionContext;
import ar.com.weldevio.common.notification.action.CompositeNotificationAction;
import ar.com.weldevio.common.notification.action.ExecuteReportNotificationAction;
import ar.com.weldevio.common.notification.action.NotificationAction;
import ar.com.weldevio.common.notification.annotation.DispatchNotification;
import ar.com.weldevio.common.notification.annotation.DispatchNotification.Param;
import ar.com.weldevio.common.notification.bean.NotificationConfiguration;
import ar.com.weldevio.common.notification.bean.NotificationDispatcher;
import ar.com.weldevio.common.notification.bean.SourceParam;
import ar.com.weldevio.common.notification.factory.ActionContextFactory;
import ar.com.weldevio.common.notification.registry.ListenersRegistry;
import ar.com.weldevio.core.exception.NonBusinessException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.servlet.ModelAndView;

/**
 * The notification dispatcher, its actions and the values of its params.
 */
public class NotificationTest {

	/**
	 * Records the "user" param on each run; the names it is built with are the params it declares
	 * as necessary.
	 */
	static class Recorder implements NotificationAction {
		final List<Object> seen = new ArrayList<Object>();
		final String[] params;

		Recorder(String... params) {
			this.params = params;
		}

		public String[] getNeccesaryParams() {
			return params;
		}

		public void execute(ActionContext actionContext) {
			seen.add(actionContext.getParam("user"));
		}
	}

	/**
	 * "welcome" is assigned to template, request parameter id to user, and model attribute plan
	 * keeps its own name.
	 */
	@DispatchNotification(value = "signup", params = { @Param(source = SourceParam.VALUE, params = { "welcome" }, assign = { "template" }),
			@Param(source = SourceParam.REQUEST_PARAMETER, params = { "id" }, assign = { "user" }),
			@Param(source = SourceParam.MODEL, params = { "plan" }) })
	public void signup() {
	}

	/**
	 * Later entries with the same key overwrite earlier ones in the map.
	 */
	private static Map<String, Object> values(Param param, ActionContextFactory factory) {
		Map<String, Object> values = new HashMap<String, Object>();
		for (Map.Entry<String, Object> entry : param.source().getValues(param, factory)) {
			values.put(entry.getKey(), entry.getValue());
		}
		return values;
	}

	@Test
	public void dispatcherRunsTheRegisteredActionsWithTheParams() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addParameter("id", "u7");
		ModelAndView modelAndView = new ModelAndView();
		modelAndView.addObject("plan", "gold");
		// The factory gives each source access to the request and the ModelAndView.
		ActionContextFactory factory = new ActionContextFactory(request, modelAndView);
		DispatchNotification notification = getClass().getMethod("signup").getAnnotation(DispatchNotification.class);
		ActionContext context = new ActionContext(notification.value()[0]);
		for (Param param : notification.params()) {
			context.addParams(param.source().getValues(param, factory));
		}
		assertEquals("welcome", context.getParam("template"));
		assertEquals("u7", context.getParam("user"));
		assertEquals("gold", context.getParam("plan"));

		// recorder needs user; wrapped needs nothing and is reached only through the composite.
		// The report action is a third listener, and dispatch finishes with it in place.
		Recorder recorder = new Recorder("user");
		Recorder wrapped = new Recorder();
		NotificationConfiguration configuration = new NotificationConfiguration();
		ListenersRegistry registry = configuration.getListenersRegistry();
		registry.register("signup", recorder);
		registry.register("signup", new CompositeNotificationAction(wrapped));
		registry.register("signup", new ExecuteReportNotificationAction());
		new NotificationDispatcher(context, registry.getListeners("signup")).dispatch();
		// Each recorder ran exactly once and saw u7.
		assertEquals(Arrays.asList("u7"), recorder.seen);
		assertEquals(Arrays.asList("u7"), wrapped.seen);
		// An event with no registrations gives an empty list, not null.
		assertTrue(registry.getListeners("other").isEmpty());
	}

	@Test(expected = NonBusinessException.class)
	public void aMissingParamStopsTheDispatch() {
		Recorder recorder = new Recorder("user");
		try {
			// The context has no params and the recorder needs user, so dispatch throws; finally
			// then confirms execute never ran.
			new NotificationDispatcher(new ActionContext("signup"), Arrays.<NotificationAction>asList(recorder)).dispatch();
		} finally {
			assertTrue(recorder.seen.isEmpty());
		}
	}

}
