/*
 * Removal step: it finds the entity by uid, and when processItem allows it, removes the entity
 * through the crudable's service. On success it takes the view from the remove resolver. validate
 * is an empty hook that gets the messages and the item.
 */
package ar.com.weldevio.common.form.processor;

import ar.com.weldevio.common.form.ItemForm;
import ar.com.weldevio.common.form.crudable.Crudable;
import ar.com.weldevio.common.form.service.FormViewNamesResolver;
import ar.com.weldevio.common.form.service.GenericService;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;
import ar.com.weldevio.common.util.Messages;
import ar.com.weldevio.core.bean.PersistentEntity;

import org.springframework.web.servlet.ModelAndView;

public class RemoveFormProcessor<T extends PersistentEntity> extends ActionFormProcessor<T> {

    /**
     * @param crudable
     */
    public RemoveFormProcessor(Crudable<T> crudable) {
        super(crudable);
    }
    
    public T findUniqueOrNullBy(String uid) {
        // The uid is passed straight to the service's findUniqueOrNullByCode.
        return getCrudable().service().findUniqueOrNullByCode(uid);
    }

    /**
     * Success action
     * 
     * @param nameServiceFactory
     * @param modelAndView
     */
    public void successProcess(ItemForm<T> itemForm, ViewNamesResolverFactory nameServiceFactory, ModelAndView modelAndView, T item) {
        String type = getCrudable().type();
        // The success view comes from the remove resolver, which is given the item that was
        // removed.
        FormViewNamesResolver namesResolver = nameServiceFactory.getRemoveViewNamesResolver();
        String successViewName = namesResolver.getSuccess(itemForm, nameServiceFactory, type, item);
        modelAndView.setViewName(successViewName);
    }

    /**
     * @see ar.com.weldevio.common.form.processor.ActionFormProcessor#doProcessItem(ar.com.weldevio.core.bean.PersistentEntity, ar.com.weldevio.common.form.service.GenericService)
     */
    protected T doProcessItem(T entity, GenericService<T> service) {
        // Whatever the service's remove returns becomes the result of processItem.
        return getCrudable().service().remove(entity);
    }

    public void validate(Messages messages, T item) {
    }
    
}
