package ar.com.weldevio.data.exception;

/**
 * The type of the file is not supported.
 */
public class NotFileTypeSupportableException extends RuntimeException {

	private static final long serialVersionUID = 2042451697629637399L;

	/**
	 * @param message
	 *            the failure message
	 */
	public NotFileTypeSupportableException(String message) {
		// Thrown by both importer and exporter for any type but TIPO_EXCEL_97.
		super(message);
	}

}
