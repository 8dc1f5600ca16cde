/*
 * Produces random token strings. generateToken fills a byte array of the configured length from a
 * new SecureRandom, Base64-encodes it and turns the encoded bytes into a String with the
 * configured charset. The no-argument constructor uses UTF-8 and 256 bytes.
 */
package ar.com.weldevio.common.rest.token.impl;

import ar.com.weldevio.common.rest.token.TokenValueGenerator;

import com.google.common.base.Charsets;

import java.nio.charset.Charset;
import java.security.SecureRandom;

import org.springframework.security.crypto.codec.Base64;

public class SecureRandomTokenValueGenerator implements TokenValueGenerator {
	public static final int DEFAULT_TOKEN_LENGTH = 256;
	private final Charset charset;
	private final int length;
	
    public SecureRandomTokenValueGenerator(Charset charset, int length) {
        this.charset = charset;
        this.length = length;
    }

    public SecureRandomTokenValueGenerator() {
    	this(Charsets.UTF_8, DEFAULT_TOKEN_LENGTH);
    }

    protected int getLength() {
        return length;
    }
    
    protected Charset getCharset() {
        return charset;
    }
    
    /**
     * Subclasses can override this to change the buffer that generateToken() fills.
     */
    protected byte[] createByteArray() {
    	return new byte[getLength()];
    }

    @Override
    public String generateToken() {
        byte[] bytes = createByteArray();
        generateToken(bytes);
        // Base64 emits 4 characters per 3 bytes, rounded up with padding, so 256 bytes become 344
        // characters.
        return new String(Base64.encode(bytes), getCharset());
    }

    @Override
    public byte[] generateToken(byte[] bytes) {
        // Fills the given array in place and returns that same array.
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }
}
