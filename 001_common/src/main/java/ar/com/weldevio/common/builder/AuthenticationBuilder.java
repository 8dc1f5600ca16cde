package ar.com.weldevio.common.builder;

import org.springframework.security.core.Authentication;

/**
 * This AuthenticationBuilder is a SPI to create dynamically an
 * Authentication instance.
 */
public interface AuthenticationBuilder {

	/**
	 * Called each time a new Authentication is needed.
	 */
	Authentication crearAuthentication();
	
}
