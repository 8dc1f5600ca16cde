/*
 * Declares a store binding token values to Spring Security UserDetails, with methods to add and
 * remove users or tokens, find the user for a token value, list a user's tokens, test for a value
 * and expose all valid users.
 */
package ar.com.weldevio.common.rest.token;

import java.util.Collection;
import java.util.Map;

import org.springframework.security.core.userdetails.UserDetails;

public interface TokenCache<T extends Token> {
	UserDetails addUserDetails(UserDetails userDetails, Token token);

	void removeUserDetails(UserDetails userDetails);

	UserDetails removeToken(String token);

	UserDetails getUserDetails(String token);

	Collection<Token> getUserTokens(UserDetails userDetails);

	Map<String, UserDetails> getValidUsers();

	void addToken(UserDetails userDetails, Token token);

	boolean contains(String token);
}
