package ar.com.weldevio.webapp;

import javax.servlet.Filter;
import javax.servlet.MultipartConfigElement;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRegistration;

import org.springframework.security.web.session.HttpSessionEventPublisher;
import org.springframework.web.filter.DelegatingFilterProxy;
import org.springframework.web.servlet.support.AbstractAnnotationConfigDispatcherServletInitializer;

/**
 * Starts the application: one Spring context from {@link WebConfig} and {@link SecurityConfig},
 * the DispatcherServlet on "/" and the Spring Security filter chain in front of it.
 */
public class WebAppInitializer extends AbstractAnnotationConfigDispatcherServletInitializer {

	@Override
	protected Class<?>[] getRootConfigClasses() {
		return new Class<?>[] { WebConfig.class, SecurityConfig.class };
	}

	@Override
	protected Class<?>[] getServletConfigClasses() {
		// With null, every bean, controllers included, lives in the one root context built from
		// the classes above.
		return null;
	}

	@Override
	protected String[] getServletMappings() {
		return new String[] { "/" };
	}

	@Override
	protected Filter[] getServletFilters() {
		// The proxy fetches the bean of this name from the root context on first use, so the name
		// must be that of the security filter chain bean.
		return new Filter[] { new DelegatingFilterProxy("springSecurityFilterChain") };
	}

	/**
	 * Uploaded files are kept in memory until they are read.
	 */
	@Override
	protected void customizeRegistration(ServletRegistration.Dynamic registration) {
		// Without a multipart config the servlet container gives no request parts, and the
		// multipart resolver in WebConfig could not read uploads.
		registration.setMultipartConfig(new MultipartConfigElement(""));
	}

	/**
	 * Also publishes session ends, so that the session registry forgets them.
	 */
	@Override
	public void onStartup(ServletContext servletContext) throws ServletException {
		super.onStartup(servletContext);
		servletContext.addListener(new HttpSessionEventPublisher());
	}

}
