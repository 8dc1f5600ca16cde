/*
 * Lets a caller ask whether view-name resolution is allowed and get a redirect target for a type.
 */
package ar.com.weldevio.common.form.util;

import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;

public interface ViewNamesResolveAllower {

	boolean allowResolveViewName();
	
	String redirectToViewName(String type, ViewNamesResolverFactory namesResolverFactory);
}
