/*
 * Checks random token values, the validity window of DefaultToken, and how DefaultTokenCache links
 * tokens to user details and drops them.
 */
package ar.com.weldevio.common.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ar.com.weldevio.common.rest.token.Token;
import ar.com.weldevio.common.rest.token.impl.DefaultToken;
import ar.com.weldevio.common.rest.token.impl.DefaultTokenCache;
import ar.com.weldevio.common.rest.token.impl.SecureRandomTokenValueGenerator;

import java.util.Date;

import org.junit.Test;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * Token values, tokens and their cache.
 */
public class TokenTest {

	@Test
	public void tokensAreRandomAndCachedByValue() {
		SecureRandomTokenValueGenerator generator = new SecureRandomTokenValueGenerator();
		String value = generator.generateToken();
		// Each value has a fixed length of 344 characters, and two calls give different values.
		assertEquals(344, value.length());
		assertFalse(value.equals(generator.generateToken()));
		DefaultToken token = new DefaultToken(value);
		// The token is active only between validFrom and validTo; moving validTo one millisecond
		// into the past makes it inactive.
		token.setValidFrom(new Date(System.currentTimeMillis() - 1000));
		token.setValidTo(new Date(System.currentTimeMillis() + 60000));
		assertTrue(token.isActive());
		assertTrue(token.equalsValue(value));
		token.setValidTo(new Date(System.currentTimeMillis() - 1));
		assertFalse(token.isActive());

		UserDetails ana = User.withUsername("ana").password("secret").roles("USER").build();
		DefaultTokenCache cache = new DefaultTokenCache();
		// Both calls are made for each login. removeToken returns the owner, removes the token
		// from the owner's list, and returns null when the token is already gone.
		cache.addUserDetails(ana, token);
		cache.addToken(ana, token);
		assertTrue(cache.contains(value));
		assertSame(ana, cache.getUserDetails(value));
		assertSame(token, cache.getUserTokens(ana).iterator().next());
		assertSame(ana, cache.removeToken(value));
		assertFalse(cache.contains(value));
		assertTrue(cache.getUserTokens(ana).isEmpty());
		assertNull(cache.removeToken(value));
		Token other = new DefaultToken("other");
		cache.addUserDetails(ana, other);
		cache.addToken(ana, other);
		// Removing the details leaves no valid users, even with a token still added.
		cache.removeUserDetails(ana);
		assertTrue(cache.getValidUsers().isEmpty());
	}

	@Test
	public void aUserLoggedInTwiceKeepsTheLaterTokenAndLosesBothWithTheirDetails() {
		UserDetails ana = User.withUsername("ana").password("secret").roles("USER").build();
		DefaultTokenCache cache = new DefaultTokenCache();
		// Three logins by the same user; after "second" is removed, the user's first listed token
		// is "third".
		for (String value : new String[] { "first", "second", "third" }) {
			Token token = new DefaultToken(value);
			cache.addUserDetails(ana, token);
			cache.addToken(ana, token);
		}
		assertSame(ana, cache.removeToken("second"));
		assertEquals("third", cache.getUserTokens(ana).iterator().next().getValue());
		// Removing the details also drops "first" from the cache.
		cache.removeUserDetails(ana);
		assertTrue(cache.getValidUsers().isEmpty());
		assertFalse(cache.contains("first"));
	}

}
