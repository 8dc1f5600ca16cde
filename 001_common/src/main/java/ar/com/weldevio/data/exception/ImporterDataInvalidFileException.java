package ar.com.weldevio.data.exception;

/**
 * The file could not be read.
 */
public class ImporterDataInvalidFileException extends RuntimeException {

	private static final long serialVersionUID = 7917657613353103743L;

	/**
	 * @param message
	 *            the failure message
	 */
	public ImporterDataInvalidFileException(String message) {
		super(message);
	}

	/**
	 * @param message
	 *            the failure message
	 * @param cause
	 *            the cause
	 */
	public ImporterDataInvalidFileException(String message, Throwable cause) {
		// Keeps the cause, so the read failure or the strategy's exception stays in the stack
		// trace.
		super(message, cause);
	}

}
