/*
 * Issues and checks REST tokens. authenticate hands the credentials to Spring's
 * AuthenticationManager, puts the authenticated user's name into a DefaultToken with a generated
 * value and creation time, and records it in the token cache. checkToken later resolves a token
 * value through the same cache and installs that user in the SecurityContext, which currentUser
 * reads back; logout removes the token. The cache belongs to this instance, so tokens are known
 * only to the service object that issued them.
 */
package ar.com.weldevio.webapp;

import ar.com.weldevio.common.rest.token.AuthenticationService;
import ar.com.weldevio.common.rest.token.Token;
import ar.com.weldevio.common.rest.token.TokenCache;
import ar.com.weldevio.common.rest.token.TokenValueGenerator;
import ar.com.weldevio.common.rest.token.impl.DefaultToken;
import ar.com.weldevio.common.rest.token.impl.DefaultTokenCache;
import ar.com.weldevio.common.rest.token.impl.SecureRandomTokenValueGenerator;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * Authenticates REST users through Spring Security and keeps a token for each of them until they
 * log out.
 */
public class TokenAuthenticationService implements AuthenticationService {

	private static final Logger LOGGER = Logger.getLogger(TokenAuthenticationService.class);

	private AuthenticationManager authenticationManager;
	/**
	 * Each service instance starts with its own empty cache.
	 */
	private TokenCache<Token> tokenCache = new DefaultTokenCache();
	private TokenValueGenerator tokenValueGenerator = new SecureRandomTokenValueGenerator();

	/**
	 * @param authenticationManager
	 *            checks the credentials
	 */
	public TokenAuthenticationService(AuthenticationManager authenticationManager) {
		this.authenticationManager = authenticationManager;
	}

	/**
	 * Bad credentials throw Spring Security's BadCredentialsException.
	 */
	@Override
	public Token authenticate(HttpServletRequest request, String username, String password) {
		// A failed authentication throws here, so no token is created or cached; the cast assumes
		// the provider returns a UserDetails as the principal.
		Authentication authentication = authenticationManager.authenticate(new UsernamePasswordAuthenticationToken(username, password));
		UserDetails userDetails = (UserDetails) authentication.getPrincipal();
		DefaultToken token = new DefaultToken(tokenValueGenerator.generateToken());
		token.setUsername(userDetails.getUsername());
		token.setCreation(new Date());
		// Both cache entries are written before the token is returned, so the client never holds a
		// token the cache has not recorded.
		tokenCache.addUserDetails(userDetails, token);
		tokenCache.addToken(userDetails, token);
		LOGGER.info("Token created for [" + userDetails.getUsername() + "].");
		return token;
	}

	/**
	 * A known token puts its user in the security context.
	 */
	@Override
	public boolean checkToken(String token) {
		UserDetails userDetails = tokenCache.getUserDetails(token);
		// An unknown or logged-out token gives null and leaves the security context untouched.
		if (userDetails == null) {
			return false;
		}
		// The three-argument constructor marks the authentication as authenticated; credentials
		// are null because the token has replaced the password.
		SecurityContextHolder.getContext().setAuthentication(
				new UsernamePasswordAuthenticationToken(userDetails, null, userDetails.getAuthorities()));
		return true;
	}

	@Override
	public void logout(String token) {
		tokenCache.removeToken(token);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T currentUser() {
		// After checkToken the principal is the cached UserDetails; the cast to T is unchecked, so
		// a wrong type fails only where the caller uses the result, and null comes back when no
		// one is authenticated.
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		return authentication != null ? (T) authentication.getPrincipal() : null;
	}

}
