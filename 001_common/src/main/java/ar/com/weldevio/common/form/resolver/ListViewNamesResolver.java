/*
 * Builds the list view name for a resource by placing the resource between "app/" and "/list".
 */
package ar.com.weldevio.common.form.resolver;

import ar.com.weldevio.common.form.service.ViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;

/**
 * Resolvedor de vistas para la lista.
 */
public class ListViewNamesResolver extends ViewNamesResolver {
    public ListViewNamesResolver(ViewNamesResolverFactory viewNamesResolverFactory) {
        super(viewNamesResolverFactory);
    }

    /*
     * (non-Javadoc)
     * @see
     * ar.com.weldevio.common.form.service.ViewNamesResolver#getViewName(java.lang.String)
     */
    @Override
    protected <T> String getViewName(String resource) {
        // For "customer" this gives "app/customer/list". A null resource would give
        // "app/null/list" through string concatenation.
        return "app/" + resource + "/list";
    }
}
