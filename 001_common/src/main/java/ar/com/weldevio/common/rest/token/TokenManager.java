/*
 * Declares how tokens are looked up and created from a servlet request and a Spring Security
 * UserDetails, along with the removal, user lookup, per-user token listing and valid-user map
 * operations also found in TokenCache.
 */
package ar.com.weldevio.common.rest.token;

import java.util.Collection;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.security.core.userdetails.UserDetails;

public interface TokenManager {
	Token getTokenFor(String token);

	Token createNewToken(HttpServletRequest request, UserDetails userDetails);

	void removeUserDetails(UserDetails userDetails);

	UserDetails removeToken(String token);

	UserDetails getUserDetails(String token);

	Collection<Token> getUserTokens(UserDetails userDetails);

	Map<String, UserDetails> getValidUsers();
}
