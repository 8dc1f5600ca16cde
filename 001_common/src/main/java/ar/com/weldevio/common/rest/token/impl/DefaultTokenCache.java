package ar.com.weldevio.common.rest.token.impl;

import ar.com.weldevio.common.rest.token.Token;
import ar.com.weldevio.common.rest.token.TokenCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.security.core.userdetails.UserDetails;

/**
 * Uses concurrent maps, so logins and logouts may run at the same time. Each user maps to at most
 * one token, so adding a second token for the same user replaces the first in cache. The old value
 * still stays in currentUsers, and authenticates, until it is removed.
 */
public class DefaultTokenCache implements TokenCache<Token> {
	private Map<UserDetails, Token> cache = new ConcurrentHashMap<UserDetails, Token>();

	private Map<String, UserDetails> currentUsers = new ConcurrentHashMap<String, UserDetails>();

	/**
	 * Removes the user's token from cache and every value bound to the user from currentUsers. A
	 * user with no token is a no-op.
	 */
	@Override
	public void removeUserDetails(UserDetails userDetails) {
		cache.remove(userDetails);
		currentUsers.values().removeIf(userDetails::equals);
	}

	/**
	 * Returns null when the value is unknown, and in that case neither map is touched. The user's
	 * entry in cache goes only when it holds this value, so a later token of the user stays.
	 */
	@Override
	public UserDetails removeToken(String token) {
		UserDetails userDetails = currentUsers.remove(token);

		if (userDetails != null) {
			Token current = cache.get(userDetails);
			if (current != null && current.equalsValue(token)) {
				cache.remove(userDetails, current);
			}
		}

		return userDetails;
	}

	@Override
	public UserDetails getUserDetails(String token) {
		return currentUsers.get(token);
	}

	/**
	 * Always returns a list of zero or one element. The list from Arrays.asList is fixed-size, so
	 * callers must not add to it.
	 */
	@Override
	public Collection<Token> getUserTokens(UserDetails userDetails) {
		Token token = cache.get(userDetails);
		return token != null ? Arrays.asList(token) : new ArrayList<Token>();
	}

	/**
	 * The view is read-only but live, so later logins and logouts show through it.
	 */
	@Override
	public Map<String, UserDetails> getValidUsers() {
		return Collections.unmodifiableMap(currentUsers);
	}

	/**
	 * Returns the user previously bound to the same value, or null.
	 */
	@Override
	public UserDetails addUserDetails(UserDetails userDetails, Token token) {
		return currentUsers.put(token.getValue(), userDetails);
	}

	@Override
	public boolean contains(String value) {
		return currentUsers.containsKey(value);
	}

	@Override
	public void addToken(UserDetails userDetails, Token token) {
		cache.put(userDetails, token);
	}
}
