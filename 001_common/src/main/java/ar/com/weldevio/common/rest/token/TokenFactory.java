/*
 * Declares a no-argument source of new Token instances.
 */
package ar.com.weldevio.common.rest.token;

public interface TokenFactory {
	Token createToken();
}
