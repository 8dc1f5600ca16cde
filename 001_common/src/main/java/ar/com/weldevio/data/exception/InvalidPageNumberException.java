package ar.com.weldevio.data.exception;

/**
 * A page asked for is not in the file.
 */
public class InvalidPageNumberException extends RuntimeException {

	private static final long serialVersionUID = 2068603461549112469L;

	/**
	 * @param message
	 *            the failure message
	 */
	public InvalidPageNumberException(String message) {
		// Thrown by ImporterData for a page that is null, below 1, or past the last sheet.
		super(message);
	}

}
