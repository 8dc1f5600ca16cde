package ar.com.weldevio.data.exception;

/**
 * No import strategy has the name given.
 */
public class ImportStrategyNotFoundException extends RuntimeException {

	private static final long serialVersionUID = 3474597989448963017L;

	/**
	 * @param message
	 *            the failure message
	 */
	public ImportStrategyNotFoundException(String message) {
		// Thrown by ImporterData when the context's configuration factory returns null for the
		// strategy name.
		super(message);
	}

}
