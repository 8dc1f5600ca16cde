/*
 * Creation step of a form flow: processItem, inherited from ActionFormProcessor, calls
 * doProcessItem only when allowProcessItem agrees, and doProcessItem persists the entity through
 * the crudable's service. The outcome then picks a view from the creation resolver, using
 * getFailure on failure and getSuccess on success. validate, preProcessForm and postProcessItem
 * are empty hooks that subclasses can override.
 */
package ar.com.weldevio.common.form.processor;

import ar.com.weldevio.common.form.ItemForm;
import ar.com.weldevio.common.form.crudable.Crudable;
import ar.com.weldevio.common.form.service.FormViewNamesResolver;
import ar.com.weldevio.common.form.service.GenericService;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;
import ar.com.weldevio.core.bean.PersistentEntity;

import org.springframework.validation.BindingResult;
import org.springframework.web.servlet.ModelAndView;

public class CreationFormProcessor<T extends PersistentEntity> extends ActionFormProcessor<T> {

    /**
     * @param crudable
     */
    public CreationFormProcessor(Crudable<T> crudable) {
        super(crudable);
    }

    public void validate(ItemForm<T> itemForm, BindingResult bindingResult) {
    }

    public void preProcessForm(ItemForm<T> itemForm) {
    }

    public void postProcessItem(ItemForm<T> itemForm, T item) {
    }

    /**
     * Failure action
     */
    public void failureProcess(ItemForm<T> itemForm, ViewNamesResolverFactory nameServiceFactory, 
            ModelAndView modelAndView, T item) {
        // The crudable type tells the resolver which entity's views to name.
        String type = getCrudable().type();
        FormViewNamesResolver namesResolver = nameServiceFactory.getCreationViewNamesResolver();
        // On failure the resolver receives null in place of the item, unlike the success path,
        // which passes the item.
        String failureViewName = namesResolver.getFailure(itemForm, nameServiceFactory, type, null);
        modelAndView.setViewName(failureViewName);
    }

    /**
     * Success action
     */
    public void successProcess(ItemForm<T> itemForm, ViewNamesResolverFactory nameServiceFactory, ModelAndView modelAndView, T item) {
        String type = getCrudable().type();
        FormViewNamesResolver namesResolver = nameServiceFactory.getCreationViewNamesResolver();
        String successViewName = namesResolver.getSuccess(itemForm, nameServiceFactory, type, item);
        modelAndView.setViewName(successViewName);
    }

    /**
     * @see ar.com.weldevio.common.form.processor.ActionFormProcessor#doProcessItem(ar.com.weldevio.core.bean.PersistentEntity, ar.com.weldevio.common.form.service.GenericService)
     */
    protected T doProcessItem(T entity, GenericService<T> service) {
        // Uses the crudable's service, which is the same one processItem passes in; the persisted
        // entity returned here is what processItem returns.
        return getCrudable().service().persist(entity);
    }
    
}
