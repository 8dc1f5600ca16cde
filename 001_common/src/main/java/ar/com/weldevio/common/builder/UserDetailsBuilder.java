package ar.com.weldevio.common.builder;

import org.springframework.security.core.userdetails.UserDetails;

/**
 * This UserDetailsBuilder is a SPI to create dynamically an instance
 * of {@link UserDetails}.
 */
public interface UserDetailsBuilder {

	/**
	 * Called each time a new UserDetails is needed.
	 */
	UserDetails crearUserDetails();
	
}
