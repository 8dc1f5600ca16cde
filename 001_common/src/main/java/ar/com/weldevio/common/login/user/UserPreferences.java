package ar.com.weldevio.common.login.user;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Preferencias del usuario
 * 
 */
public class UserPreferences implements Serializable {

	/**
	 * Constante que define el objeto usuario conectado
	 */
	public static final String USER_LOGGED_ATR = "__USER_LOGGED_ATR";

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = -5191562315168407297L;

	/**
	 * Mapa de parametros
	 */
	private Map<String, Object> params = new HashMap<String, Object>();

	/**
	 * Agrega un parametro a las preferencias del usuario
	 * 
	 * @param name
	 *            El nombre del parametro
	 * @param value
	 *            El valor del parametro
	 */
	public void addParam(String name, Object value) {
		params.put(name, value);
	}

	/**
	 * Obtiene un parametro por nombre
	 * 
	 * @param name
	 *            El nombre del parametro
	 * @return El valor del parametro
	 */
	@SuppressWarnings("unchecked")
	public <T> T getParam(String name) {
		// The cast is unchecked; a wrong T only fails where the caller uses the value, with
		// ClassCastException.
		return (T) params.get(name);
	}

	/**
	 * Indica si un parametro existe
	 * 
	 * @param name
	 *            El nombre del parametro buscado
	 * @return Si el parametro existe, verdadero. Falso en otro caso.
	 */
	public boolean hasParam(String name) {
		// A key stored with a null value counts as absent, the same as a key never added.
		return getParam(name) != null ? true : false;
	}

	/**
	 * Setea el usuario logueado
	 * 
	 * @param user
	 *            El usuario logueado
	 */
	public void setUserLogged(Object user) {
		// The user is kept in the same map as the other parameters, so addParam with
		// USER_LOGGED_ATR replaces it.
		addParam(USER_LOGGED_ATR, user);
	}

	/**
	 * Obtiene el usuario logueado
	 * 
	 * @return El usuario logueado
	 */
	@SuppressWarnings("unchecked")
	public <T> T getUserLogged() {
		return (T) getParam(USER_LOGGED_ATR);
	}
}
