package ar.com.weldevio.common.notification.factory;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.servlet.ModelAndView;

/**
 * The request and the model that notification params are read from.
 */
public class ActionContextFactory {

	private HttpServletRequest request;
	/**
	 * Null when the handler built no model, so readers must check it before use.
	 */
	private ModelAndView modelAndView;

	/**
	 * @param request
	 *            the current request
	 * @param modelAndView
	 *            the model the handler built, may be null
	 */
	public ActionContextFactory(HttpServletRequest request, ModelAndView modelAndView) {
		// Only references are kept, so the request must not be used once it has completed.
		this.request = request;
		this.modelAndView = modelAndView;
	}

	/**
	 * @return the current request
	 */
	public HttpServletRequest getRequest() {
		return request;
	}

	/**
	 * @return the model the handler built
	 */
	public ModelAndView getModelAndView() {
		return modelAndView;
	}

}
