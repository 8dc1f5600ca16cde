package ar.com.weldevio.common.form.exception;

import ar.com.weldevio.core.exception.NonBusinessException;

/**
 * 
 * Exception throw when it not found the {@link Crudable} type.
 *
 */
public class CrudableTypeNotFoundException extends NonBusinessException {

	/**
	 * Thrown when no Crudable type matches, as an unchecked NonBusinessException.
	 */
	private static final long serialVersionUID = -2906924615195770854L;

	public CrudableTypeNotFoundException(String message) {
		super(message);
	}

}
