/*
 * Routes the import form. Success always returns the fixed "app/import/success" name. Failure
 * delegates to the factory's import resolver for the resource. getViewName reports
 * "app/import/import" for any resource. No method here reads the form or item, so each result
 * depends at most on the resource.
 */
package ar.com.weldevio.common.form.resolver;

import ar.com.weldevio.common.form.ItemForm;
import ar.com.weldevio.common.form.service.FormViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;
import ar.com.weldevio.core.bean.PersistentEntity;

public class ImportFormViewNamesResolver extends FormViewNamesResolver {
    public ImportFormViewNamesResolver(ViewNamesResolverFactory viewNamesResolverFactory) {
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
    public <T extends PersistentEntity> String getSuccess(ItemForm<T> form, ViewNamesResolverFactory viewNamesResolverFactory, String resource,
            T item) {
        // Returns the same literal for every resource, with no redirect built around it.
        return "app/import/success";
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
        // Failure asks the factory for its import resolver rather than using this object. What
        // follows a failed import is therefore whatever that resolver resolves for the resource.
        ViewNamesResolver importViewNamesResolver = viewNamesResolverFactory.getImportViewNamesResolver();
        return importViewNamesResolver.getResolvedView(resource);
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
