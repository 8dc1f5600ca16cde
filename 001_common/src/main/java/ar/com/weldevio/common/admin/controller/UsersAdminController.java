/*
 * Exposes the Spring Security session registry to an admin page: one view lists every principal's
 * sessions, and three GET actions refresh, re-register or remove a session by id. Spring runs both
 * @ModelAttribute methods before each handler in this controller, so every request, including the
 * three actions, rebuilds the "items" list and its "itemsSize". Each action changes the registry
 * and then redirects to the list URL, so reloading the browser shows the list rather than
 * repeating the action. The one-argument constructor uses the default view name and includes
 * expired sessions.
 */
package ar.com.weldevio.common.admin.controller;

import ar.com.weldevio.common.admin.bean.UserSessionVO;
import ar.com.weldevio.common.form.util.Urls;

import java.util.ArrayList;
import java.util.List;

import org.springframework.security.core.session.SessionInformation;
import org.springframework.security.core.session.SessionRegistry;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class UsersAdminController {

	public static final String URL_ADMIN_USERS_LOGGED = "/app/admin/usersLogged";
	public static final String URL_ADMIN_SESSION_REFRESH = "/app/admin/session/refresh";
	public static final String URL_ADMIN_SESSION_REGISTER = "/app/admin/session/register";
	public static final String URL_ADMIN_SESSION_REMOVE = "/app/admin/session/remove";

	private static final String DEFAULT_LIST_VIEW_NAME = "app/admin/usersLogged";
	/**
	 * Default for the one-argument constructor; true makes the list show sessions the registry has
	 * marked expired as well as active ones.
	 */
	private static final Boolean DEFAULT_INCLUDED_EXPIRED_SESSIONS = true;

	public static final String PARAM_SESSION_ID = "sessionId";

	private Boolean includedExpiredSessions;
	private String usersLoggedViewName;
	private SessionRegistry sessionRegistry;

	public UsersAdminController(SessionRegistry sessionRegistry) {
		this(sessionRegistry, DEFAULT_LIST_VIEW_NAME, DEFAULT_INCLUDED_EXPIRED_SESSIONS);
	}
	
	/**
	 * The view name and the expired-sessions flag are fixed here; the class has getters for them
	 * but no setters.
	 */
	public UsersAdminController(SessionRegistry sessionRegistry, String userLoggedViewName, Boolean includedExpiredSessions) {
		super();
		this.includedExpiredSessions = includedExpiredSessions;
		this.sessionRegistry = sessionRegistry;
		this.usersLoggedViewName = userLoggedViewName;
	}
	
	public Boolean getIncludedExpiredSessions() {
		return includedExpiredSessions;
	}

	public String getUsersLoggedViewName() {
		return usersLoggedViewName;
	}

	@InitBinder
	public void initBinder(WebDataBinder binder) {
	}
	
	@ModelAttribute("items")
	public List<UserSessionVO> userSessionVOs() {
		List<Object> principals = sessionRegistry.getAllPrincipals();
		// Unboxes the field once for the loop; a null flag passed to the three-argument
		// constructor throws NullPointerException here on every request.
		boolean includedExpiredSessions = this.includedExpiredSessions;
		List<UserSessionVO> sessions = new ArrayList<UserSessionVO>();
		
		for (Object principal : principals) {
			// Each principal contributes all its sessions, so a user logged in from two browsers
			// yields two rows.
			List<SessionInformation> sessionsInformation = sessionRegistry.getAllSessions(principal, includedExpiredSessions);
			for (SessionInformation sessionInformation : sessionsInformation) {
				sessions.add(new UserSessionVO(sessionInformation));
			}
		}
		
		return sessions;
	}
	
	@ModelAttribute("itemsSize")
	public Integer itemsSize() {
		// Calls userSessionVOs() again rather than reading the "items" attribute, so the registry
		// is walked a second time for each request.
		return userSessionVOs().size();
	}
	
	@RequestMapping(value = URL_ADMIN_USERS_LOGGED, method = RequestMethod.GET)
	public ModelAndView getAdminUsersLogged(ModelAndView modelAndView) {
		// Only the view name is set; the model already holds "items" and "itemsSize" from the
		// @ModelAttribute methods.
		modelAndView.setViewName(usersLoggedViewName);
		return modelAndView;
	}
	
	@RequestMapping(value = URL_ADMIN_SESSION_REFRESH, method = RequestMethod.GET)
	public ModelAndView getRefreshLastRequest(@RequestParam(PARAM_SESSION_ID) String sessionId, ModelAndView modelAndView) {
		sessionRegistry.refreshLastRequest(sessionId);
		modelAndView.setViewName(Urls.redirect(URL_ADMIN_USERS_LOGGED));
		return modelAndView;
	}
	
	@RequestMapping(value = URL_ADMIN_SESSION_REGISTER, method = RequestMethod.GET)
	public ModelAndView getRegisterNewSession(@RequestParam(PARAM_SESSION_ID) String sessionId, ModelAndView modelAndView) {
		// An unknown id gives null, and the request still redirects without changing anything.
		SessionInformation sessionInformation = sessionRegistry.getSessionInformation(sessionId);
		if (sessionInformation != null) {
			// Registers again using the id and principal already stored for that session.
			sessionRegistry.registerNewSession(sessionInformation.getSessionId(), sessionInformation.getPrincipal());
		}
		modelAndView.setViewName(Urls.redirect(URL_ADMIN_USERS_LOGGED));
		return modelAndView;
	}
	
	@RequestMapping(value = URL_ADMIN_SESSION_REMOVE, method = RequestMethod.GET)
	public ModelAndView getRemoveSessionInformation(@RequestParam(PARAM_SESSION_ID) String sessionId, ModelAndView modelAndView) {
		sessionRegistry.removeSessionInformation(sessionId);
		modelAndView.setViewName(Urls.redirect(URL_ADMIN_USERS_LOGGED));
		return modelAndView;
	}
	
}
