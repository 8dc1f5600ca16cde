/*
 * Stores the base path as given and maps it to a disk directory through the servlet context of the
 * request bound to the current thread, so inherited delete and transfer calls must run inside a
 * request.
 */
package ar.com.weldevio.common.location;

import java.io.File;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Base del servidor
 * 
 */
public class WebServerLocation extends BaseServerLocation {

	/**
	 * Construtor
	 * 
	 * @param basePath
	 *            Path relativo
	 */
	public WebServerLocation (String basePath) {
		super (basePath);
	}

	/**
	 * Obtiene el servlet context
	 * 
	 * @return El contexto del servlet
	 */
	protected ServletContext getServletContext () {
        // The holder yields null outside a request-handling thread.
        ServletRequestAttributes servletRequestAttr = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes ();
        HttpServletRequest request = servletRequestAttr.getRequest ();
        return request.getServletContext ();
	}

	/**
	 * @see ar.com.weldevio.common.location.ServerLocation#getRealBasePath()
	 */
	public String getRealBasePath() {
		String path = getServletContext ().getRealPath (getBasePath ());
		// The trailing separator lets getReaPathFor append a file name directly.
		return path + File.separatorChar;
	}

}
