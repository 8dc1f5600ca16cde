/*
 * Reuses the edition form's success and failure routing for creation. Only redirectToView changes,
 * so that it sends the browser back to the resource's create path.
 */
package ar.com.weldevio.common.form.resolver;

import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;

public class CreationFormViewNamesResolver extends EditionFormViewNamesResolver {
    /**
     * Parameterized constructor.
     * @param viewNamesResolverFactory View names resolver factory.
     */
    public CreationFormViewNamesResolver(ViewNamesResolverFactory viewNamesResolverFactory) {
        super(viewNamesResolverFactory);
    }

    /*
     * (non-Javadoc)
     * @see
     * ar.com.weldevio.common.form.service.ViewNamesResolver#redirectToView(java.lang.String,
     * java.lang.Object)
     */
    @Override
    public <T> String redirectToView(String resource, T item) {
        // For resource "customer" the path given to redirectTo is "/app/customer/create". The item
        // is not used.
        return redirectTo("/app/" + resource + "/create");
    }
}
