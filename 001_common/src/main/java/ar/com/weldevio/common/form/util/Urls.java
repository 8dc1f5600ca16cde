package ar.com.weldevio.common.form.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

/**
 * This class contains every constant URL and static redirections generations.
 * It has been design in order to reduce the hardcode urls and concentrate
 * all urls together.
 * 
 * <p>
 * The static final String fields represents the original and final url.
 * These urls could have variables that must be injected in order to be
 * real urls.
 * 
 * <p>
 * The methods in this class only serves to have the redirect tag before result
 * and url variable injections and do the static imports better and easier.
 * 
 *
 */
public class Urls {
	private Urls() {}
	
    public static final String REDIRECT = "redirect:";

    //Generic urls
    public static final String TYPE_VIEW = "/app/{type}/view";
    public static final String TYPE_EDIT = "/app/{type}/edit";
    public static final String TYPE_REMOVE = "/app/{type}/remove";
    public static final String TYPE_LIST = "/app/{type}/list";
    public static final String TYPE_CREATE = "/app/{type}/create";

    //Redirect
    /**
     * Make a redirect of the url.
     * 
     * @param url
     *            The original url.
     * @return The url with the redirect prefix.
     */
    public static final String redirect(String url) {
        // Adds the "redirect:" prefix only when it is missing, so calling this twice gives the
        // same result.
        return url.startsWith(REDIRECT) ? url : REDIRECT + url;
    }

    /**
     * Make a redirect of the url setting the parameters.
     * 
     * @param url
     *            The original url.
     * @param params
     *            The url params.
     * @return A redirect with a full url.
     */
    public static final String redirect(String url, Map<String, String> params) {
	// The query string is appended after the prefix, e.g. "redirect:/app/a/list?x=1".
	return redirect(url) + asRequestParams(params);
    }
    
    /**
     * Generate a url with url params.
     * 
     * @param url
     *            The original url.
     * @param params
     *            The url params.
     * @return A full url.
     */
    public static final String url(String url, Map<String, String> params) {
	return url + asRequestParams(params);
    }
    
    /**
     * Generate a url with url params. Just a param at the moment.
     * 
     * @param url
     *            The original url.
     * @param key
     *            Param key.
     * @param value
     *            Param value.
     * @return A full url.
     */
    public static String url(String url, String key, String value) {
    	Map<String, String> params = new HashMap<String, String>();
    	params.put(key, value);
    	return url(url, params); 
    }

    /**
     * Generate url params from a map.
     * 
     * @param params
     *            The url params.
     * @return The url params string.
     */
    public static final String asRequestParams(Map<String, String> params) {
	StringBuffer buffer = new StringBuffer();

	Set<Map.Entry<String, String>> entries = params.entrySet();

	if (!params.isEmpty()) {
	    buffer.append("?");
	}

	int current = 0;
	for (Map.Entry<String, String> entry : entries) {
	    buffer.append(entry.getKey());
	    buffer.append("=");
	    // The value is encoded, so '&', '=', ' ' or '#' in it stay within the value.
	    buffer.append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8));

	    // Adds "&" between entries but not after the last one.
	    if (current < (entries.size() - 1)) {
		buffer.append("&");
	    }
	    ++current;
	}

	return buffer.toString();
    }
    
    // Redirect Url's
    
    /**
     * Make dynamically redirect to view.
     * 
     * @return The view url.
     */
    public static final String redirectTypeView() {
	return redirect(TYPE_VIEW);
    }
    
    /**
     * Make dynamically redirect to view list.
     * 
     * @return The list url.
     */
    public static final String redirectTypeList() {
	return redirect(TYPE_LIST);
    }
    
    /**
     * Get url from a request. It doesn't get the url params.
     * @param httpRequest The request.
     * @return The request url.
     */
    public static String getUrl(HttpServletRequest httpRequest) {
    	// Without path info only the servlet path is returned, so "/app" plus "/x/list" gives
    	// "/app/x/list".
    	if ( httpRequest.getPathInfo() == null ) {
    		return httpRequest.getServletPath();
    	} else 
    		return httpRequest.getServletPath() + httpRequest.getPathInfo();
    }
}
