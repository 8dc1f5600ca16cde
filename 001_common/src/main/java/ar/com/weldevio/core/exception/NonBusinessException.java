package ar.com.weldevio.core.exception;

/**
 * Unchecked exception for failures that are not business rules: bad configuration, missing
 * types or unreadable input.
 */
public class NonBusinessException extends RuntimeException {

	private static final long serialVersionUID = -4423451926468374519L;

	/**
	 * @param message
	 *            the failure message
	 */
	public NonBusinessException(String message) {
		super(message);
	}

	/**
	 * @param message
	 *            the failure message
	 * @param cause
	 *            the cause
	 */
	public NonBusinessException(String message, Throwable cause) {
		super(message, cause);
	}

}
