/*
 * Routes the outcome of removing an item. Success and failure both redirect through the list
 * resolver taken from the factory, so either way the result points to the resource's list. The
 * form is ignored, and the resource and item are forwarded unchanged. getViewName has no name of
 * its own and throws.
 */
package ar.com.weldevio.common.form.resolver;

import ar.com.weldevio.common.form.ItemForm;
import ar.com.weldevio.common.form.service.FormViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;
import ar.com.weldevio.core.bean.PersistentEntity;
import ar.com.weldevio.core.exception.NonBusinessException;

public class RemoveFormViewNamesResolver extends FormViewNamesResolver {
    public RemoveFormViewNamesResolver(ViewNamesResolverFactory viewNamesResolverFactory) {
        super(viewNamesResolverFactory);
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
        // Failure and success share this same body. Changing one without the other would send a
        // failed removal somewhere different from a successful one.
        ViewNamesResolver listViewNamesResolver = viewNamesResolverFactory.getListViewNamesResolver();
        return listViewNamesResolver.redirectToView(resource, item);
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
        // A fresh lookup on the factory is made on each call, so the redirect follows whichever
        // list resolver the caller's factory returns.
        ViewNamesResolver listViewNamesResolver = viewNamesResolverFactory.getListViewNamesResolver();
        return listViewNamesResolver.redirectToView(resource, item);
    }

    /*
     * (non-Javadoc)
     * @see
     * ar.com.weldevio.common.form.service.ViewNamesResolver#getViewName(java.lang.String)
     */
    @Override
    protected <T> String getViewName(String resource) {
        // Throws NonBusinessException for every resource. Neither getSuccess nor getFailure in
        // this class calls it, since both delegate to the list resolver.
        throw new NonBusinessException("Not implemented.");
    }

}
