package ar.com.weldevio.common.rest.exception;

/**
 * Unchecked exception for a REST invocation that failed.
 */
public class RestInvocationException extends RuntimeException {

	private static final long serialVersionUID = 2410468393960282871L;

	/**
	 * @param message
	 *            the failure message
	 */
	public RestInvocationException(String message) {
		super(message);
	}

	/**
	 * @param message
	 *            the failure message
	 * @param cause
	 *            the cause
	 */
	public RestInvocationException(String message, Throwable cause) {
		// Keeps the cause, so the first failure stays in the stack trace.
		super(message, cause);
	}

}
