package ar.com.weldevio.common.form.exception;

import ar.com.weldevio.core.exception.NonBusinessException;

/**
 * 
 * Exception when the bean to be imported is not valid.
 *
 */
public class ImportableBeanValidationException extends NonBusinessException {

	/**
	 * Thrown when a bean to be imported fails validation, as an unchecked NonBusinessException.
	 */
	private static final long serialVersionUID = -2906924615195770854L;

	public ImportableBeanValidationException(String message) {
		super(message);
	}

}
