package ar.com.weldevio.common.payment.bean;

/**
 * This object represent an initiated transaction by the user. Currently suports
 * AccessToken, Mode and Credential.
 */
public interface TransactionConfig {

	String getAccessToken();

	String getMode();

	/**
	 * Untyped, so callers must know the concrete type to use it.
	 */
	Object getCredential();

}
