/*
 * Spring argument resolver that gives any handler parameter declared exactly as Crudables the
 * registry passed to its constructor.
 */
package ar.com.weldevio.common.form.processor;

import ar.com.weldevio.common.form.crudable.Crudables;

import org.springframework.core.MethodParameter;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

public class CrudablesMethodParameterResolver implements HandlerMethodArgumentResolver {
    
    private Crudables crudables;

    /**
     * @param crudables
     */
    public CrudablesMethodParameterResolver(Crudables crudables) {
        this.crudables = crudables;
    }

    /**
     * (non-Javadoc)
     * 
     * @see org.springframework.web.method.support.HandlerMethodArgumentResolver#supportsParameter(org.springframework.core.MethodParameter)
     */
    public boolean supportsParameter(MethodParameter parameter) {
        // Compares the declared type with equals, so a parameter typed as a subclass or supertype
        // of Crudables is not resolved here.
        return parameter.getParameterType().equals(Crudables.class);
    }

    /**
     * (non-Javadoc)
     * 
     * @see
     * org.springframework.web.method.support.HandlerMethodArgumentResolver#resolveArgument(org.springframework.core
     * .MethodParameter, org.springframework.web.method.support.ModelAndViewContainer,
     * org.springframework.web.context.request.NativeWebRequest,
     * org.springframework.web.bind.support.WebDataBinderFactory)
     */
    public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer,
            NativeWebRequest webRequest, WebDataBinderFactory binderFactory) throws Exception {
        // Returns the same registry instance for every request and parameter, so all handlers
        // share its state.
        return crudables;
    }
}
