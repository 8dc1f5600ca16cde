/*
 * Routes a form to view names fixed at construction rather than names built from the resource.
 * getSuccess and getFailure return the stored success or failure name as is. When the matching
 * flag has been switched on, they instead pass that name with a parameter map to redirectTo. The
 * maps come from getSuccessParams and getFailureParams, which subclasses can override to add
 * values from the form, resource or item.
 */
package ar.com.weldevio.common.form.resolver;

import ar.com.weldevio.common.form.ItemForm;
import ar.com.weldevio.common.form.service.FormViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;
import ar.com.weldevio.core.bean.PersistentEntity;
import ar.com.weldevio.core.exception.NonBusinessException;

import java.util.HashMap;
import java.util.Map;

/**
 * Hard code view form view names resolver.
 */
public class HardCodeViewFormViewNamesResolver extends FormViewNamesResolver {
    private String successViewName;
    private String failureViewName;

    /**
     * Both flags start false. Until a setter is called, the stored names come back unchanged and
     * the parameter methods are never consulted.
     */
    private boolean useSuccessParams = false;
    private boolean useFailureParams = false;

    /**
     * Unique constructor.
     * @param successViewName        Success view name.
     * @param failureViewName        Failure view name.
     * @param viewNamesResolverFactory View names resolver factory.
     */
    public HardCodeViewFormViewNamesResolver(
            String successViewName,
            String failureViewName,
            ViewNamesResolverFactory viewNamesResolverFactory
    ) {
        super(viewNamesResolverFactory);
        // Both names are stored as given, and the constructor does not check for null.
        this.failureViewName = failureViewName;
        this.successViewName = successViewName;
    }

    public String getSuccessViewName() {
        return successViewName;
    }

    public String getFailureViewName() {
        return failureViewName;
    }

    public boolean isUseSuccessParams() {
        return useSuccessParams;
    }

    public void setUseSuccessParams(boolean useSuccessParams) {
        this.useSuccessParams = useSuccessParams;
    }

    public boolean isUseFailureParams() {
        return useFailureParams;
    }

    public void setUseFailureParams(boolean useFailureParams) {
        this.useFailureParams = useFailureParams;
    }

    /**
     * Returns a new empty map on each call. Without an override, a parameterized redirect carries
     * no values.
     */
    public <T extends PersistentEntity> Map<String, String> getSuccessParams(ItemForm<T> form, ViewNamesResolverFactory viewNamesResolverFactory,
            String resource, T item) {
        return new HashMap<String, String>();
    }

    public <T extends PersistentEntity> Map<String, String> getFailureParams(ItemForm<T> form, ViewNamesResolverFactory viewNamesResolverFactory,
            String resource, T item) {
        return new HashMap<String, String>();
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
        // Example with success name "app/home": if the flag is false the result is exactly
        // "app/home". If the flag is true the result is whatever redirectTo builds from "app/home"
        // and the map.
        if (this.isUseSuccessParams()) {
            return this.redirectTo(this.getSuccessViewName(), getSuccessParams(form, viewNamesResolverFactory, resource, item));
        }
        return this.getSuccessViewName();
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
        // Mirrors getSuccess, using the failure name, the failure flag and getFailureParams
        // instead.
        if (this.isUseFailureParams()) {
            return this.redirectTo(this.getFailureViewName(), getFailureParams(form, viewNamesResolverFactory, resource, item));
        }
        return this.getFailureViewName();
    }

    /*
     * (non-Javadoc)
     * @see
     * ar.com.weldevio.common.form.service.ViewNamesResolver#getViewName(java.lang.String)
     */
    @Override
    protected <T> String getViewName(String resource) {
        // Throws NonBusinessException for every resource. Neither getSuccess nor getFailure in
        // this class calls it, because their names come from the constructor.
        throw new NonBusinessException("Not implemented.");
    }
}
