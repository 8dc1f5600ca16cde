package ar.com.weldevio.webapp;

import ar.com.weldevio.common.rest.filter.TokenAuthenticationFilter;
import ar.com.weldevio.common.rest.token.AuthenticationService;
import ar.com.weldevio.core.bean.impl.User;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.Order;
import org.springframework.security.config.Customizer;
import org.springframework.security.config.annotation.authentication.configuration.AuthenticationConfiguration;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.core.session.SessionRegistry;
import org.springframework.security.core.session.SessionRegistryImpl;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.security.web.authentication.UsernamePasswordAuthenticationFilter;

/**
 * Form login for /app/**, with a session registry of the logged users, and the REST token filter,
 * stateless, for /rest/**. Users log in with their email and password.
 */
@Configuration
@EnableWebSecurity
public class SecurityConfig {

	/**
	 * The REST route that answers a token.
	 */
	public static final String REST_LOGIN_URL = "/rest/login";
	/**
	 * The REST route that ends a token.
	 */
	public static final String REST_LOGOUT_URL = "/rest/logout";

	/**
	 * @return the users of the user DAO, by email; passwords are kept as typed
	 */
	@Bean
	public UserDetailsService userDetailsService(InMemoryUserDAO userDAO) {
		return email -> {
			User user = (User) userDAO.findUniqueOrNull("email", email);
			if (user == null) {
				throw new UsernameNotFoundException(email);
			}
			return org.springframework.security.core.userdetails.User.withUsername(user.getEmail())
					.password("{noop}" + user.getPassword()).roles("USER").build();
		};
	}

	/**
	 * @return the sessions of the logged users
	 */
	@Bean
	public SessionRegistry sessionRegistry() {
		return new SessionRegistryImpl();
	}

	/**
	 * @return the tokens of the REST users
	 */
	@Bean
	public AuthenticationService authenticationService(AuthenticationConfiguration authenticationConfiguration) throws Exception {
		return new TokenAuthenticationService(authenticationConfiguration.getAuthenticationManager());
	}

	/**
	 * @return /rest/**: stateless, behind the token filter
	 */
	@Bean
	@Order(1)
	public SecurityFilterChain restFilterChain(HttpSecurity http, AuthenticationService authenticationService) throws Exception {
		http.antMatcher("/rest/**")
				.csrf(csrf -> csrf.disable())
				.sessionManagement(session -> session.sessionCreationPolicy(SessionCreationPolicy.STATELESS))
				.addFilterBefore(new TokenAuthenticationFilter(authenticationService, REST_LOGIN_URL, REST_LOGOUT_URL, "application/json"),
						UsernamePasswordAuthenticationFilter.class);
		return http.build();
	}

	/**
	 * @return /app/**: form login, with the session registry
	 */
	@Bean
	public SecurityFilterChain appFilterChain(HttpSecurity http, SessionRegistry sessionRegistry) throws Exception {
		http.authorizeHttpRequests(requests -> requests.antMatchers("/app/**").authenticated().anyRequest().permitAll())
				.formLogin(Customizer.withDefaults())
				.sessionManagement(session -> session.maximumSessions(-1).sessionRegistry(sessionRegistry));
		return http.build();
	}

}
