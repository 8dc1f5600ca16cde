/*
 * Chooses the view when an edit form is about to be shown. On success it returns this resolver's
 * own resolved view for the resource. On failure it redirects through the factory's list resolver.
 * getViewName builds "app/<resource>/edit", the same pattern EditionFormViewNamesResolver uses.
 * PrepareCreationViewNamesResolver inherits everything here except getSuccess.
 */
package ar.com.weldevio.common.form.resolver;

import ar.com.weldevio.common.form.ItemForm;
import ar.com.weldevio.common.form.service.FormViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;
import ar.com.weldevio.core.bean.PersistentEntity;

public class PrepareEditionViewNamesResolver extends FormViewNamesResolver {
    public PrepareEditionViewNamesResolver(ViewNamesResolverFactory viewNamesResolverFactory) {
        super(viewNamesResolverFactory);
    }

    /*
     * (non-Javadoc)
     * @see
     * ar.com.weldevio.common.form.service.ViewNamesResolver#getViewName(java.lang.String)
     */
    @Override
    protected <T> String getViewName(String resource) {
        // For "product" this gives "app/product/edit". A null resource would give "app/null/edit".
        return "app/" + resource + "/edit";
    }

    /*
     * (non-Javadoc)
     * @see
     * ar.com.weldevio.common.form.service.FormViewNamesResolver#getSuccess(ar.com.weldevio.common.form
     * .ItemForm, ar.com.weldevio.common.form.service.ViewNamesResolverFactory, java.lang.String,
     * ar.com.weldevio.core.bean.PersistentEntity)
     */
    @Override
    public <T extends PersistentEntity> String getSuccess(ItemForm<T> form, ViewNamesResolverFactory viewNamesResolverFactory, String resource,
            T item) {
        // Visualizo la vista establecida para el formulario.
        return getResolvedView(resource);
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
        // En caso de algun error, vuelvo a la lista.
        ViewNamesResolver resolver = viewNamesResolverFactory.getListViewNamesResolver();
        // The resource and item are forwarded to the list resolver unchanged, while the form is
        // not passed on.
        return resolver.redirectToView(resource, item);
    }
}
