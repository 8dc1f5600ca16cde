/*
 * Spring MVC interceptor that, for handler methods annotated with FormModeUpdate, decides whether
 * the request is a creation or an edition form by matching the request URL against two regular
 * expressions. On a match it adds the form mode, two boolean flags and the action URL to the
 * model. The patterns belong to the interceptor instance, so every request it handles shares them,
 * and changing them through the setters affects later requests.
 */
package ar.com.weldevio.common.form.interceptor;

import ar.com.weldevio.common.form.annotation.FormModeUpdate;
import ar.com.weldevio.common.form.util.FormMode;
import ar.com.weldevio.common.form.util.Urls;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

public class FormModeUpdaterHanlder extends HandlerInterceptorAdapter {

    /**
     * Used with matches(), so the whole URL must fit; with the case-insensitive default,
     * "/user/Create" matches but "/user/create/1" does not.
     */
    public static final String DEFAULT_CREATION_EXPRESSION = ".*create";
    public static final String DEFAULT_EDITION_EXPRESSION = ".*edit";

    private Pattern creationUrlPattern;
    
    private Pattern editionUrlPattern;
    
    /**
     * The case-insensitive flag is added here, and the string constants carry none, so callers who
     * compile them themselves get case-sensitive matching unless they pass the flag.
     */
    public FormModeUpdaterHanlder() {
        this(Pattern.compile(DEFAULT_CREATION_EXPRESSION, Pattern.CASE_INSENSITIVE),
                Pattern.compile(DEFAULT_EDITION_EXPRESSION, Pattern.CASE_INSENSITIVE));
    }
    
    /**
     * Both patterns must be non-null before postHandle runs, because it calls matcher() on each
     * without a check.
     */
    public FormModeUpdaterHanlder(Pattern creationUrlPattern, Pattern editionUrlPattern) {
        setCreationUrlPattern(creationUrlPattern);
        setEditionUrlPattern(editionUrlPattern);
    }

    /**
     * @return the creationUrlPattern
     */
    public Pattern getCreationUrlPattern() {
        return creationUrlPattern;
    }

    /**
     * @param creationUrlPattern the creationUrlPattern to set
     */
    public void setCreationUrlPattern(Pattern creationUrlPattern) {
        this.creationUrlPattern = creationUrlPattern;
    }

    /**
     * @return the editionUrlPattern
     */
    public Pattern getEditionUrlPattern() {
        return editionUrlPattern;
    }

    /**
     * @param editionUrlPattern the editionUrlPattern to set
     */
    public void setEditionUrlPattern(Pattern editionUrlPattern) {
        this.editionUrlPattern = editionUrlPattern;
    }

    /* (non-Javadoc)
     * @see org.springframework.web.servlet.handler.HandlerInterceptorAdapter#postHandle(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse, java.lang.Object, org.springframework.web.servlet.ModelAndView)
     */
    @Override
    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler,
            ModelAndView modelAndView) throws Exception {
        HandlerMethod handlerMethod = (HandlerMethod) handler;
        FormModeUpdate formModeUpdate = handlerMethod.getMethodAnnotation(FormModeUpdate.class);
        if (formModeUpdate != null) {
            // The URL is computed once and tested against both patterns.
            String url = Urls.getUrl(request);
            Matcher creationMatcher = getCreationUrlPattern().matcher(url);
            // Both checks are independent: if neither matches, the model is left as it is, and if
            // a custom pair of patterns lets both match, edition runs second and its values
            // overwrite the creation ones.
            if (creationMatcher.matches()) {
                updateModelAndView(modelAndView, FormMode.CREATION, request);
            }
            Matcher editionMatcher = getEditionUrlPattern().matcher(url);
            if (editionMatcher.matches()) {
                updateModelAndView(modelAndView, FormMode.EDITION, request);
            }
        }
    }

    /**
     * @param modelAndView
     * @param formMode
     */
    protected void updateModelAndView(ModelAndView modelAndView, FormMode formMode, HttpServletRequest request) {
        // Skips the update when the handler produced no ModelAndView.
        if (modelAndView != null) {
            modelAndView.addObject("formMode", formMode);
            // The flags come from formMode, so with CREATION they are isCreation=true and
            // isEdition=false, and only one is true for either mode.
            modelAndView.addObject("isCreation", FormMode.CREATION.equals(formMode));
            modelAndView.addObject("isEdition", FormMode.EDITION.equals(formMode));
            // The form action URL is the same URL that was matched.
            modelAndView.addObject("actionUrl", Urls.getUrl(request));
        }
    }
}
