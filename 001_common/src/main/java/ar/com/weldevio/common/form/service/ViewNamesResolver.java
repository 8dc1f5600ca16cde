/*
 * Turns an entity type name into a view name and then into a redirect string. getResolvedView
 * first passes the type through the factory's resolveType and then asks the subclass's
 * getViewName; redirectToView builds on that result.
 */
package ar.com.weldevio.common.form.service;

import ar.com.weldevio.common.form.util.Urls;

import java.util.Map;

public abstract class ViewNamesResolver {
	
	private ViewNamesResolverFactory viewNamesResolverFactory;
	
	public ViewNamesResolver(ViewNamesResolverFactory viewNamesResolverFactory) {
		this.viewNamesResolverFactory = viewNamesResolverFactory;
	}
	
	protected ViewNamesResolverFactory getViewNamesResolverFactory() {
		return viewNamesResolverFactory;
	}
	
	protected String resolveType(String type) {
		return getViewNamesResolverFactory().resolveType(type);
	}
	
	protected String redirectTo(String url) {
		return Urls.redirect(url);
	}
	
	protected String redirectTo(String url, Map<String, String> params) {
		return Urls.redirect(url, params);
	}
	
	protected abstract <T> String getViewName(String type);
	
	/**
	 * Final, so every call maps the type through the factory before a subclass sees it.
	 */
	public final <T> String getResolvedView(String type) {
		String resolvedType= resolveType(type);
		return getViewName(resolvedType);
	}
	
	public <T> String redirectToView(String type, T entity) {
		String viewName = getResolvedView(type);
		// A view already starting with "redirect:" is returned as is; otherwise a leading slash is
		// ensured, e.g. "app/role/list" becomes "redirect:/app/role/list".
		boolean isRedirect = viewName.startsWith(Urls.REDIRECT);
		if ( !isRedirect ) {
			viewName = viewName.startsWith("/") ? viewName : "/" + viewName;
			return redirectTo(viewName);
		} else 
			return viewName;
	}
}
