/*
 * Declares producing a token either as a string or as bytes from a given array.
 */
package ar.com.weldevio.common.rest.token;

public interface TokenValueGenerator {
	String generateToken();

	byte[] generateToken(byte[] bytes);
}
