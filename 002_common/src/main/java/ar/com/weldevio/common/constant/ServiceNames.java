package ar.com.weldevio.common.constant;

/**
 * Constant class that contains all names about Services
 * 
 *
 */
public class ServiceNames {

	/**
	 * Constructor
	 */
	private ServiceNames() {
	}

	/**
	 * Name - User Click Service
	 */
	public static final String USER_CLICK_SERVICE_NAME = "userClickService";
	
	/**
	 * Name - Role Service
	 */
	public static final String ROLE_SERVICE_NAME = "roleService";
	
	/**
	 * Name - User Service
	 */
	public static final String USER_SERVICE_NAME = "userService";
}
