/*
 * Names the final step of the import flow as "app/import/success" for any resource. This matches
 * the success name that ImportFormViewNamesResolver returns.
 */
package ar.com.weldevio.common.form.resolver;

import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;

public class FinishImportViewNamesResolver extends ImportViewNamesResolver {
    public FinishImportViewNamesResolver(ViewNamesResolverFactory viewNamesResolverFactory) {
        super(viewNamesResolverFactory);
    }

    /*
     * (non-Javadoc)
     * @see
     * ar.com.weldevio.common.form.resolver.ImportViewNamesResolver#getViewName(java.lang.String)
     */
    @Override
    protected <T> String getViewName(String resource) {
        return "app/import/success";
    }
}
