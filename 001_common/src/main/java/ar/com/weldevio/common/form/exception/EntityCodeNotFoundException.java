package ar.com.weldevio.common.form.exception;

import ar.com.weldevio.core.exception.NonBusinessException;

/**
 * 
 * Exception launch when it doesn't find the entity code.
 *
 */
public class EntityCodeNotFoundException extends NonBusinessException {

	/**
	 * Thrown when no entity has the given code, as an unchecked NonBusinessException.
	 */
	private static final long serialVersionUID = -2906924615195770854L;

	public EntityCodeNotFoundException(String message) {
		super(message);
	}

}
