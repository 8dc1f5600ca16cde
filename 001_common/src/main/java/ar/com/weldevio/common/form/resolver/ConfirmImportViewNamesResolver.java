/*
 * Names the confirmation step of the import flow with the shared view "app/import/confirm",
 * whatever the resource. Everything else comes from ImportViewNamesResolver.
 */
package ar.com.weldevio.common.form.resolver;

import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;

public class ConfirmImportViewNamesResolver extends ImportViewNamesResolver {
    public ConfirmImportViewNamesResolver(ViewNamesResolverFactory viewNamesResolverFactory) {
        super(viewNamesResolverFactory);
    }

    /*
     * (non-Javadoc)
     * @see
     * ar.com.weldevio.common.form.resolver.ImportViewNamesResolver#getViewName(java.lang.String)
     */
    @Override
    protected <T> String getViewName(String resource) {
        // Gives the same name for every resource, for example both "customer" and "product".
        return "app/import/confirm";
    }
}
