/*
 * Allower with a fixed target: it reports a configured allow flag and always redirects to one URL
 * plus the parameters gathered through addParam.
 */
package ar.com.weldevio.common.form.util;

import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;

import java.util.HashMap;
import java.util.Map;

public class CustomViewNameResolveAllower implements ViewNamesResolveAllower {

	private boolean allowResolve;
	private String url;
	private Map<String, String> params;
	
	/**
	 * The single-argument form sets the allow flag to false.
	 */
	public CustomViewNameResolveAllower(String url) {
		this(false, url);
	}
	
	public CustomViewNameResolveAllower(boolean allowResolve, String url) {
		this.allowResolve = allowResolve;
		this.url = url;
		params = new HashMap<String, String>();
	}

	@Override
	public boolean allowResolveViewName() {
		return allowResolve;
	}
	
	public ViewNamesResolveAllower addParam(String name, String value) {
		params.put(name, value);
		return this;
	}

	/**
	 * Type and factory are ignored; e.g. url "/app/home" with page=2 gives
	 * "redirect:/app/home?page=2", with parameter order following HashMap iteration.
	 */
	@Override
	public String redirectToViewName(String type, ViewNamesResolverFactory namesResolverFactory) {
		return Urls.redirect(url, params);
	}
}
