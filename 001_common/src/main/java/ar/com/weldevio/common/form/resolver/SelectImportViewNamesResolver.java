/*
 * Names the selection step of the import flow as the shared view "app/import/select", whatever
 * resource is passed. Only getViewName is replaced from ImportViewNamesResolver.
 */
package ar.com.weldevio.common.form.resolver;

import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;

public class SelectImportViewNamesResolver extends ImportViewNamesResolver {
    public SelectImportViewNamesResolver(ViewNamesResolverFactory viewNamesResolverFactory) {
        super(viewNamesResolverFactory);
    }

    /*
     * (non-Javadoc)
     * @see
     * ar.com.weldevio.common.form.resolver.ImportViewNamesResolver#getViewName(java.lang.String)
     */
    @Override
    protected <T> String getViewName(String resource) {
        return "app/import/select";
    }
}
