package ar.com.weldevio.common.rest.filter;

import ar.com.weldevio.common.helper.StringHelper;
import ar.com.weldevio.common.rest.exception.RestInvocationException;
import ar.com.weldevio.common.rest.exception.TokenAlreadyActivatedException;
import ar.com.weldevio.common.rest.token.AuthenticationService;
import ar.com.weldevio.common.rest.token.Token;

import com.google.common.base.Charsets;

import java.io.IOException;
import java.util.StringTokenizer;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.http.HttpStatus;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.crypto.codec.Base64;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.filter.GenericFilterBean;

/**
 * Filter del marco de autenticaci&oacute;n
 * 
 */
public final class TokenAuthenticationFilter extends GenericFilterBean {

	private static final Logger LOGGER = Logger.getLogger(TokenAuthenticationFilter.class);

	/*
	 * Header carrying Basic credentials on login.
	 */
	public static final String HEADER_AUTHORIZATION = "Authorization";

	/*
	 * Header carrying the authentication token.
	 */
	public static final String HEADER_TOKEN = "X-Auth-Token";
	/**
	 * JSON key holding the token in the login response body.
	 */
	public static final String AUTH_TOKEN = "authToken";

	public static final String HEADER_USERNAME = "X-Username";
	public static final String HEADER_PASSWORD = "X-Password";

	/*
	 * Request attribute marking that the filter chain must not be continued.
	 */
	private static final String REQUEST_ATTR_DO_NOT_CONTINUE = "MyAuthenticationFilter-doNotContinue";

	/*
	 * Url to intercept for user logging in.
	 */
	private final String loginLink;

	/*
	 * Url to intercept for user logging out.
	 */
	private final String logoutLink;

	/*
	 * Content type to use on response.
	 */
	private final String contentType;

	/*
	 * Callback for authentication.
	 */
	private final AuthenticationService authenticationService;

	/**
	 * Constructor.
	 * 
	 * @param authenticationService
	 *            : Servicio de autenticaci&oacute;n.
	 * @param loginLink
	 *            Liga de autenticaci&oacute;n.
	 * @param logoutLink
	 *            Liga de salida.
	 * @param contentType
	 *            Tipo.
	 */

	public TokenAuthenticationFilter(final AuthenticationService authenticationService, final String loginLink,
			final String logoutLink, final String contentType) {
		this.authenticationService = authenticationService;
		this.logoutLink = logoutLink;
		this.loginLink = loginLink;
		this.contentType = contentType;
	}

	public String getLoginLink() {
		return loginLink;
	}

	public String getLogoutLink() {
		return logoutLink;
	}

	public String getContentType() {
		return contentType;
	}

	public AuthenticationService getAuthenticationService() {
		return authenticationService;
	}

	/**
	 * Filter Method.
	 * 
	 * @param request
	 *            Request.
	 * @param response
	 *            Response.
	 * @param chain
	 *            Filter chain.
	 * @throws IOException
	 * @throws ServletException
	 */
	@Override
	@Transactional
	public void doFilter(final ServletRequest request, final ServletResponse response, final FilterChain chain)
			throws IOException, ServletException {
		LOGGER.info(" *** TokenAuthenticationFilter.doFilter ***");
		HttpServletRequest httpRequest = (HttpServletRequest) request;
		HttpServletResponse httpResponse = (HttpServletResponse) response;
		String currentUrl = currentLink(httpRequest);
		LOGGER.info(new StringBuilder().append("Filtering url [").append(currentUrl).append("] with content type [")
				.append(httpRequest.getContentType()).append("].").toString());
		try {
			// Runs first. An invalid token writes 403 and stops processing, so login and logout
			// are skipped. A missing token only returns false.
			boolean authenticated = checkToken(httpRequest, httpResponse);
			if (canRequestProcessingContinue(httpRequest)) {
				if (authenticated) {
					// Logout is honoured only with a valid token.
					checkLogout(httpRequest);
				}
				checkLogin(authenticated, httpRequest, httpResponse);
			}
			if (canRequestProcessingContinue(httpRequest)) {
				LOGGER.info("Continue proccesing filter.");
				chain.doFilter(request, response);
			}
			// Read after the chain, so the status logged is whatever the chain or this filter set.
			HttpStatus status = HttpStatus.valueOf(httpResponse.getStatus());
			LOGGER.info(new StringBuilder().append("Process finish -> Url: [").append(currentUrl)
					.append("] - Response status: ").append(status.getReasonPhrase()).append(" (").append(status.value())
					.append(").").toString());
			LOGGER.info(" *** Finish TokenAuthenticationFilter.doFilter ***");
			// Applied only when nothing set a content type. Has no effect once a flush has
			// committed the response.
			if (StringHelper.isEmpty(response.getContentType())) {
				response.setContentType(getContentType());
			}
		} catch (Throwable t) {
			LOGGER.error(new StringBuilder().append("Exception on rest invocation [").append(t.getMessage()).append("]")
					.toString(), t);
			// Any failure, including from the chain, is rethrown wrapped with the URL.
			throw new RestInvocationException(new StringBuilder().append("Exception on rest invocation [")
					.append(currentUrl).append("]").toString(), t);
		}
	}

	private void checkLogin(final boolean authenticated, final HttpServletRequest httpRequest,
			final HttpServletResponse httpResponse)
			throws IOException {
		// Login match ignores case. The logout match is exact.
		if (loginLink.equalsIgnoreCase(currentLink(httpRequest))) {
			//El usuario se esta logeando.
			String authorization = httpRequest.getHeader(HEADER_AUTHORIZATION);
			String username = httpRequest.getHeader(HEADER_USERNAME);
			String password = httpRequest.getHeader(HEADER_PASSWORD);
			LOGGER.info(new StringBuilder().append("Login URL detected. Validating login information for username: [")
					.append(username).append("].").toString());
			// The Authorization header takes precedence over X-Username/X-Password. A login
			// request with neither sets no flag and reaches the chain.
			if (authorization != null) {
				checkBasicAuthorization(httpRequest, authorization, httpResponse);
				doNotContinueWithRequestProcessing(httpRequest);
			} else if (username != null && password != null) {
				checkUsernameAndPassword(httpRequest, username, password, httpResponse);
				doNotContinueWithRequestProcessing(httpRequest);
			}
		} else {
			if (!authenticated) {
				// Any non-login URL without a valid token gets 401.
				httpResponse.sendError(HttpStatus.UNAUTHORIZED.value());
				doNotContinueWithRequestProcessing(httpRequest);
			}
		}
	}

	/**
	 * Chequea basic autorization
	 * 
	 * @param httpRequest
	 * @param authorization
	 * @throws IOException
	 */
	private void checkBasicAuthorization(final HttpServletRequest httpRequest, final String authorization,
			final HttpServletResponse httpResponse) 
					throws IOException {
		StringTokenizer tokenizer = new StringTokenizer(authorization);
		if (tokenizer.countTokens() < 2) {
			// Malformed or non-Basic headers return silently with no response written. The caller
			// still stops processing.
			return;
		}
		if (!tokenizer.nextToken().equalsIgnoreCase("Basic")) {
			return;
		}

		String base64 = tokenizer.nextToken();
		// The decoded bytes become a String using the platform default charset.
		String loginPassword = new String(Base64.decode(base64.getBytes(Charsets.UTF_8)));
		LOGGER.info(" *** loginPassword = ***** ***");
		// Only the first ':' ends the username, since the password may hold more.
		int separator = loginPassword.indexOf(':');
		checkUsernameAndPassword(httpRequest, loginPassword.substring(0, separator), loginPassword.substring(separator + 1), httpResponse);
	}

	/**
	 * Chequea Username y password
	 * 
	 * @param httpRequest
	 * @param username
	 * @param password
	 * @throws IOException
	 */
	private void checkUsernameAndPassword(final HttpServletRequest httpRequest, final String username,
			final String password, final HttpServletResponse httpResponse) 
					throws IOException {
		try {
			Token token = authenticationService.authenticate(httpRequest, username, password);
			if (token != null) {
				// On success the token goes out both as a header and in the JSON body. The
				// response is not flushed here.
				httpResponse.setHeader(HEADER_TOKEN, token.getValue());
				httpResponse.getWriter().write(new StringBuilder().append("{\"").append(AUTH_TOKEN).append("\" : \"")
						.append(token.getValue()).append("\"}").toString());
				httpResponse.setContentType(getContentType());
			} else {
				// A null token means 401, a token already active also gives 401, and bad
				// credentials give 403.
				httpResponse.getWriter().write("{\"error\":\"Error found in authentication process.\"}");
				httpResponse.setContentType(getContentType());
				httpResponse.setStatus(HttpStatus.UNAUTHORIZED.value());
				httpResponse.flushBuffer();
			}
		} catch(TokenAlreadyActivatedException e){
			String message = new StringBuilder().append("Cannot generate twice token for user [").append(username)
					.append("] with an active token.").toString();
			LOGGER.info(message);
			// El username viene del request: se escapa para no romper el JSON.
			String escapedMessage = message.replace("\\", "\\\\").replace("\"", "\\\"");
			httpResponse.getWriter().write(new StringBuilder().append("{\"error\":\"")
					.append(escapedMessage).append("\"}").toString());
			httpResponse.setContentType(getContentType());
			httpResponse.setStatus(HttpStatus.UNAUTHORIZED.value());
			httpResponse.flushBuffer();
		} 
		catch (BadCredentialsException e) {
			httpResponse.getWriter().write("{\"error\":\"Bad credentials.\"}");
			httpResponse.setContentType(getContentType());
			httpResponse.setStatus(HttpStatus.FORBIDDEN.value());
			httpResponse.flushBuffer();
		}
	}

	/**
	 * Builds a response with error message.
	 * 
	 * @param httpResponse
	 *            Response.
	 * @param errorMessage
	 *            Error message.
	 * @param statusCode
	 *            Status code.
	 * @throws IOException
	 */
	protected void buildResponse(final HttpServletResponse httpResponse, final String errorMessage, final int statusCode)
			throws IOException {
		// The message is inserted into the JSON unescaped.
		httpResponse.getWriter().write(new StringBuilder().append("{\"error\":\"").append(errorMessage).append("\"}")
				.toString());
		httpResponse.setContentType(getContentType());
		httpResponse.setStatus(statusCode);
		httpResponse.flushBuffer();
	}

	/**
	 * Chequea los tokens de sesi&oacute;n.
	 * 
	 * @param httpRequest
	 *            Request.
	 * @param httpResponse
	 *            Response.
	 * @return <code>true</code> si los tokens son v&aacute;lidos, caso
	 *         contrario <code>false</code>.
	 * @throws IOException
	 */
	private boolean checkToken(final HttpServletRequest httpRequest, final HttpServletResponse httpResponse)
			throws IOException {
		String token = httpRequest.getHeader(HEADER_TOKEN);
		LOGGER.info("Checking token [*****************************].");
		if (token == null) {
			return false;
		}

		if (authenticationService.checkToken(token)) {
			// Relies on checkToken having populated the security context.
			Object principal
			= SecurityContextHolder.getContext().getAuthentication().getPrincipal();
			LOGGER.info(new StringBuilder().append("Validating token [")
					.append(HEADER_TOKEN).append("] for [").append(principal).append("].").toString());
			return true;
		}

		LOGGER.info(new StringBuilder().append("Invalid token [")
				.append(HEADER_TOKEN).append("].").toString());
		buildResponse(httpResponse, "Token invalid.", HttpStatus.FORBIDDEN.value());
		doNotContinueWithRequestProcessing(httpRequest);
		return false;
	}

	/**
	 * Checks logout.
	 * 
	 * @param httpRequest
	 *            Htpp request.
	 */
	private void checkLogout(final HttpServletRequest httpRequest) {
		// Invalida el token y corta el procesamiento.
		if (currentLink(httpRequest).equals(logoutLink)) {
			String token = httpRequest.getHeader(HEADER_TOKEN);
			authenticationService.logout(token);
			doNotContinueWithRequestProcessing(httpRequest);
		}
	}

	/**
	 * Obtiene el la liga actual dentro del contexto.
	 * 
	 * @param httpRequest
	 *            <code>HttpServletRequest</code>
	 * @return la liga actual
	 */
	private String currentLink(final HttpServletRequest httpRequest) {
		// Servlet path plus path info. For example, "/api" and "/login" give "/api/login".
		if (httpRequest.getPathInfo() == null) {
			return httpRequest.getServletPath();
		}
		return new StringBuilder().append(httpRequest.getServletPath()).append(httpRequest.getPathInfo()).toString();
	}

	/**
	 * No continue con el procesamiento de la petici&oacute;n, seteando un
	 * atributo particular de petici&oacute;n.
	 * 
	 * @param httpRequest
	 *            <code>HttpServletRequest</code>.
	 */
	private void doNotContinueWithRequestProcessing(final HttpServletRequest httpRequest) {
		// Only presence counts; the empty value is never read.
		httpRequest.setAttribute(REQUEST_ATTR_DO_NOT_CONTINUE, "");
	}

	/**
	 * Chequea si la petici&oacute;n puede continuar.
	 * 
	 * @param httpRequest
	 *            Petici&oacute;n.
	 * @return {@code true} si puede seguir, caso contrario {@code false}.
	 */
	private boolean canRequestProcessingContinue(final HttpServletRequest httpRequest) {
		// Continua a menos que se haya seteado un atributo espec&iacute;fico en la request message
		if (httpRequest.getAttribute(REQUEST_ATTR_DO_NOT_CONTINUE) == null) {
			return true;
		}

		return false;
	}
}
