/*
 * Prepares the creation form by reusing the edition preparation, including its failure redirect to
 * the list. Only the success outcome changes.
 */
package ar.com.weldevio.common.form.resolver;

import ar.com.weldevio.common.form.ItemForm;
import ar.com.weldevio.common.form.service.ViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;
import ar.com.weldevio.core.bean.PersistentEntity;

public class PrepareCreationViewNamesResolver extends PrepareEditionViewNamesResolver {
    /**
     * Parameterized constructor.
     * @param viewNamesResolverFactory View names resolver factory.
     */
    public PrepareCreationViewNamesResolver(ViewNamesResolverFactory viewNamesResolverFactory) {
        super(viewNamesResolverFactory);
    }

    /*
     * (non-Javadoc)
     * @see
     * ar.com.weldevio.common.form.resolver.PrepareEditionViewNamesResolver#getSuccess(ar.com.weldevio.common
     * .form.ItemForm, ar.com.weldevio.common.form.service.ViewNamesResolverFactory, java.lang.String,
     * ar.com.weldevio.core.bean.PersistentEntity)
     */
    @Override
    public <T extends PersistentEntity> String getSuccess(ItemForm<T> form, ViewNamesResolverFactory viewNamesResolverFactory, String resource,
            T item) {
        // Success takes the creation resolver from the factory instead of this object's own view.
        // The name returned is whatever that resolver resolves for the resource, and the form and
        // item are ignored.
        ViewNamesResolver viewNamesResolver = viewNamesResolverFactory.getCreationViewNamesResolver();
        return viewNamesResolver.getResolvedView(resource);
    }
}
