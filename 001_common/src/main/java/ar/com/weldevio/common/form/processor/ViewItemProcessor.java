/*
 * Handles the outcome of showing one persistent entity through the Crudable given at construction.
 * findUniqueOrNullBy looks the entity up by code through the crudable's service. successProcess
 * exposes the entity to the view page, and failureProcess redirects to the list. Both outcome
 * methods take their resolver from the factory passed in and key it by crudable.type().
 */
package ar.com.weldevio.common.form.processor;

import ar.com.weldevio.common.form.ItemForm;
import ar.com.weldevio.common.form.crudable.Crudable;
import ar.com.weldevio.common.form.service.ViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;
import ar.com.weldevio.core.bean.PersistentEntity;

import org.springframework.web.context.request.WebRequest;
import org.springframework.web.servlet.ModelAndView;

public class ViewItemProcessor<T extends PersistentEntity> extends CrudableProcessor<T> {
    public ViewItemProcessor(Crudable<T> crudable) {
        super(crudable);
    }

    public void failureProcess(ItemForm<T> itemForm, ViewNamesResolverFactory resolverFactory, ModelAndView modelAndView, T entity) {
        Crudable<T> crudable = super.getCrudable();
        ViewNamesResolver viewNamesResolver = resolverFactory.getListViewNamesResolver();
        // The entity goes to the list resolver together with the type. For a type such as
        // "customer", the failure path sets a redirect toward that resource's list.
        String viewName = viewNamesResolver.redirectToView(crudable.type(), entity);
        modelAndView.setViewName(viewName);
    }

    /**
     * Empty hook that successProcess runs last. An override already sees the view name and the
     * "item" object in place and may replace either one.
     */
    public void doSuccessProcess(ViewNamesResolverFactory resolverFactory, ModelAndView modelAndView, T entity, WebRequest webRequest) {
    }

    public void successProcess(ViewNamesResolverFactory resolverFactory, ModelAndView modelAndView, T entity, WebRequest webRequest) {
        Crudable<T> crudable = super.getCrudable();
        ViewNamesResolver viewNamesResolver = resolverFactory.getViewViewNamesResolver();
        String viewName = viewNamesResolver.getResolvedView(crudable.type());
        modelAndView.addObject("item", entity);
        modelAndView.setViewName(viewName);
        doSuccessProcess(resolverFactory, modelAndView, entity, webRequest);
    }

    public T findUniqueOrNullBy(String uid) {
        return getCrudable().service().findUniqueOrNullByCode(uid);
    }
}
