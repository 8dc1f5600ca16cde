/*
 * Builds the view name for displaying a single item of a resource, from the resource string alone.
 */
package ar.com.weldevio.common.form.resolver;

import ar.com.weldevio.common.form.service.ViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;

/**
 * Resolvedor de vistas para el formulario de vista.
 */
public class ViewViewNamesResolver extends ViewNamesResolver {
    public ViewViewNamesResolver(ViewNamesResolverFactory viewNamesResolverFactory) {
        super(viewNamesResolverFactory);
    }

    /*
     * (non-Javadoc)
     * @see
     * ar.com.weldevio.common.form.service.ViewNamesResolver#getViewName(java.lang.String)
     */
    @Override
    protected <T> String getViewName(String resource) {
        // For "customer" this gives "app/customer/view". A null resource would give
        // "app/null/view", and the type parameter T plays no part.
        return "app/" + resource + "/view";
    }
}
