package ar.com.weldevio.common.constant;

/**
 * Constant class that contains all names about DAO's
 * 
 *
 */
public class DAONames {

	/**
	 * Constructor
	 */
	private DAONames() {
	}
	
	/**
	 * Name - Role DAO
	 */
	public static final String ROLE_DAO_NAME = "roleDAO";
	
	/**
	 * Name - User Role DAO
	 */
	public static final String USER_ROLE_DAO_NAME = "userRoleDAO";
	
	/**
	 * Name - User DAO
	 */
	public static final String USER_DAO_NAME = "userDAO";
	
	/**
	 * Name - User Click DAO
	 */
	public static final String USER_CLICK_DAO_NAME = "userClickDAO";
}
