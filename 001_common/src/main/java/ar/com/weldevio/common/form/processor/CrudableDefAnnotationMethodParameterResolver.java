/*
 * Spring argument resolver that fills handler parameters marked with CrudableDef with the Crudable
 * registered under the annotation's value. It reads all of them from one Crudables registry, given
 * in the constructor, which is shared by every request.
 */
package ar.com.weldevio.common.form.processor;

import ar.com.weldevio.common.form.annotation.CrudableDef;
import ar.com.weldevio.common.form.crudable.Crudable;
import ar.com.weldevio.common.form.crudable.Crudables;
import ar.com.weldevio.core.bean.PersistentEntity;

import org.springframework.core.MethodParameter;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

public class CrudableDefAnnotationMethodParameterResolver implements HandlerMethodArgumentResolver {
    
    private Crudables crudables;

    /**
     * @param crudables
     */
    public CrudableDefAnnotationMethodParameterResolver(Crudables crudables) {
        this.crudables = crudables;
    }

    /**
     * (non-Javadoc)
     * 
     * @see org.springframework.web.method.support.HandlerMethodArgumentResolver#supportsParameter(org.springframework.core.MethodParameter)
     */
    public boolean supportsParameter(MethodParameter parameter) {
        // Only the presence of the annotation is checked and not the parameter's declared type, so
        // the parameter must be able to take a Crudable or the invocation fails.
        return parameter.hasParameterAnnotation(CrudableDef.class);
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
        CrudableDef crudableDef = parameter.getParameterAnnotation(CrudableDef.class);
        // The annotation's value is the key used to find the crudable in the registry.
        String crudableType = crudableDef.value();
        // A required crudable of an unknown type throws; an optional one resolves to null.
        Crudable<PersistentEntity> crudable = crudables.getCrud(crudableType, !crudableDef.required());
        // Returned unchanged, so a lookup result of null reaches the handler as a null argument.
        return crudable;
    }
}
