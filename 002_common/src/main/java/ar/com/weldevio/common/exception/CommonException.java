package ar.com.weldevio.common.exception;

/**
 * Unchecked exception of the common library, thrown by the String overloads of Asserts.
 */
public class CommonException extends RuntimeException {

	/**
	 * Keep this value fixed so that instances serialized earlier can still be read back.
	 */
	private static final long serialVersionUID = 4785372145934530715L;

	/**
	 * @param message
	 *            the failure message
	 */
	public CommonException(String message) {
		super(message);
	}

}
