/*
 * Base resolver for the import steps, naming the shared "app/import/import" view for any resource.
 * The confirm, select and finish subclasses each replace only getViewName.
 */
package ar.com.weldevio.common.form.resolver;

import ar.com.weldevio.common.form.service.ViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;

public class ImportViewNamesResolver extends ViewNamesResolver {
    public ImportViewNamesResolver(ViewNamesResolverFactory viewNamesResolverFactory) {
        super(viewNamesResolverFactory);
    }

    /*
     * (non-Javadoc)
     * @see
     * ar.com.weldevio.common.form.service.ViewNamesResolver#getViewName(java.lang.String)
     */
    @Override
    protected <T> String getViewName(String resource) {
        return "app/import/import";
    }
}
