package ar.com.weldevio.common.admin.bean;

import java.util.Date;

import org.springframework.security.core.session.SessionInformation;

/**
 * What the logged users page shows of one session.
 */
public class UserSessionVO {

	private Object principal;
	private String sessionId;
	private Date lastRequest;
	private boolean expired;

	/**
	 * @param sessionInformation
	 *            the registered session
	 */
	public UserSessionVO(SessionInformation sessionInformation) {
		// The expired flag is read once here; marking the session expired later does not change
		// this object.
		this.principal = sessionInformation.getPrincipal();
		this.sessionId = sessionInformation.getSessionId();
		this.lastRequest = sessionInformation.getLastRequest();
		this.expired = sessionInformation.isExpired();
	}

	/**
	 * @return the logged user
	 */
	public Object getPrincipal() {
		return principal;
	}

	/**
	 * @return the session id
	 */
	public String getSessionId() {
		return sessionId;
	}

	/**
	 * @return the time of the session's last request
	 */
	public Date getLastRequest() {
		return lastRequest;
	}

	/**
	 * @return true when the session is marked as expired
	 */
	public boolean isExpired() {
		return expired;
	}

}
