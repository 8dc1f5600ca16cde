/*
 * Decides where an edition form goes after submission. On success it hands off to the list
 * resolver taken from the factory, which builds a redirect. On failure it returns this resolver's
 * own resolved view for the same resource. getViewName supplies the "app/<resource>/edit" name,
 * which the creation subclass inherits unchanged.
 */
package ar.com.weldevio.common.form.resolver;

import ar.com.weldevio.common.form.ItemForm;
import ar.com.weldevio.common.form.service.FormViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;
import ar.com.weldevio.core.bean.PersistentEntity;

/**
 * Resolvedor de vistas para el formulario de edición.
 */
public class EditionFormViewNamesResolver extends FormViewNamesResolver {
    /**
     * Parameterized constructor.
     * @param viewNamesResolverFactory View names resolver factory.
     */
    public EditionFormViewNamesResolver(ViewNamesResolverFactory viewNamesResolverFactory) {
        super(viewNamesResolverFactory);
    }

    /*
     * (non-Javadoc)
     * @see
     * ar.com.weldevio.common.form.service.FormViewNamesResolver#getSuccess(ar.com.weldevio.common.form
     * .ItemForm, ar.com.weldevio.common.form.service.ViewNamesResolverFactory, java.lang.String,
     * ar.com.weldevio.core.bean.PersistentEntity)
     */
    @Override
    public <T extends PersistentEntity> String getSuccess(ItemForm<T> form, ViewNamesResolverFactory viewNamesResolverFactory,
            String resource, T item) {
        // Success uses the list resolver from the factory passed in, not one held by this object.
        // Each call therefore follows whatever the caller's factory supplies, and the item is
        // forwarded with the resource.
        ViewNamesResolver viewNamesResolver = viewNamesResolverFactory.getListViewNamesResolver();
        return viewNamesResolver.redirectToView(resource, item);
    }

    /*
     * (non-Javadoc)
     * @see
     * ar.com.weldevio.common.form.service.FormViewNamesResolver#getFailure(ar.com.weldevio.common.form
     * .ItemForm, ar.com.weldevio.common.form.service.ViewNamesResolverFactory, java.lang.String,
     * ar.com.weldevio.core.bean.PersistentEntity)
     */
    @Override
    public <T extends PersistentEntity> String getFailure(ItemForm<T> form, ViewNamesResolverFactory viewNamesResolverFactory, String resource,
            T item) {
        // The form and item are ignored here, so the failure result depends only on the resource
        // string.
        return getResolvedView(resource);
    }

    /*
     * (non-Javadoc)
     * @see
     * ar.com.weldevio.common.form.service.ViewNamesResolver#getViewName(java.lang.String)
     */
    @Override
    protected <T> String getViewName(String resource) {
        // For resource "customer" this yields "app/customer/edit". A null resource would give
        // "app/null/edit" through string concatenation.
        return "app/" + resource + "/edit";
    }
}
