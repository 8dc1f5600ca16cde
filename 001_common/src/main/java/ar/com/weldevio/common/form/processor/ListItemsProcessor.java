/*
 * Listing step: process loads every entity of the crudable's type and stores them under "items",
 * together with the type under "type". It then sets the view that the given resolver maps that
 * type to. preProcessItems and postProcessItems do nothing here, and process does not call them
 * itself, so any ordering around them is up to the caller.
 */
package ar.com.weldevio.common.form.processor;

import ar.com.weldevio.common.form.crudable.Crudable;
import ar.com.weldevio.common.form.service.ViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;
import ar.com.weldevio.core.bean.PersistentEntity;

import java.util.Collection;

import org.springframework.web.context.request.WebRequest;
import org.springframework.web.servlet.ModelAndView;

public class ListItemsProcessor<T extends PersistentEntity> extends CrudableItemsProcessor<T> {

    /**
     * @param crudable
     */
    public ListItemsProcessor(Crudable<T> crudable) {
        super(crudable);
    }

    /**
     * @see ar.com.weldevio.common.form.processor.CrudableItemsProcessor#process(ar.com.weldevio.common.form.service.ViewNamesResolverFactory, ar.com.weldevio.common.form.service.ViewNamesResolver, org.springframework.web.servlet.ModelAndView, org.springframework.web.context.request.WebRequest)
     */
    @Override
    public void process(ViewNamesResolverFactory nameServiceFactory, ViewNamesResolver namesResolver, ModelAndView modelAndView,
            WebRequest webRequest) {
        // The type is both shown to the view and used to pick the view name.
        String type = super.getCrudable().type();
        // findAll is called with no filter or paging, so the model receives the whole collection.
        Collection<T> items = super.getCrudable().service().findAll();
        modelAndView.addObject("items", items);
        modelAndView.addObject("type", type);
        // Only namesResolver is used; nameServiceFactory and webRequest are not read by this
        // method.
        modelAndView.setViewName(namesResolver.getResolvedView(type));
    }

    /**
     * @see ar.com.weldevio.common.form.processor.CrudableItemsProcessor#preProcessItems(ar.com.weldevio.common.form.service.ViewNamesResolverFactory, ar.com.weldevio.common.form.service.ViewNamesResolver, org.springframework.web.servlet.ModelAndView, org.springframework.web.context.request.WebRequest)
     */
    @Override
    public void preProcessItems(ViewNamesResolverFactory nameServiceFactory, ViewNamesResolver namesResolver,
            ModelAndView modelAndView, WebRequest webRequest) {
        // this has no behavior
    }

    /**
     * @see ar.com.weldevio.common.form.processor.CrudableItemsProcessor#postProcessItems(java.util.Collection, ar.com.weldevio.common.form.service.ViewNamesResolverFactory, ar.com.weldevio.common.form.service.ViewNamesResolver, org.springframework.web.servlet.ModelAndView, org.springframework.web.context.request.WebRequest)
     */
    @Override
    public void postProcessItems(Collection<T> items, ViewNamesResolverFactory nameServiceFactory,
            ViewNamesResolver namesResolver, ModelAndView modelAndView, WebRequest webRequest) {
     // this has no behavior
    }

    
}
