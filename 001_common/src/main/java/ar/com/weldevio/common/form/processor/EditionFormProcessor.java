/*
 * Edition step of a form flow: it looks up the stored entity by the form's uid, and when
 * processItem allows it, updates that entity through the crudable's service. On success it takes
 * the view name from the edition resolver. validate, preProcessForm and postProcessItem are empty
 * hooks that subclasses can override.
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

public class EditionFormProcessor<T extends PersistentEntity> extends ActionFormProcessor<T> {

    /**
     * @param crudable
     */
    public EditionFormProcessor(Crudable<T> crudable) {
        super(crudable);
    }
    
    public T findUniqueOrNullBy(ItemForm<T> itemForm) {
        // The lookup key is the uid carried by the form, passed to the service's
        // findUniqueOrNullByCode.
        return getCrudable().service().findUniqueOrNullByCode(itemForm.getUid());
    }

    public void validate(ItemForm<T> itemForm, BindingResult bindingResult) {
    }

    public void preProcessForm(ItemForm<T> itemForm) {
    }

    public void postProcessItem(ItemForm<T> itemForm, T item) {
    }

    /**
     * Success action
     */
    public void successProcess(ItemForm<T> itemForm, ViewNamesResolverFactory nameServiceFactory, ModelAndView modelAndView, T item) {
        String type = getCrudable().type();
        // Uses the edition resolver, so success views differ from those chosen by the creation and
        // remove processors.
        FormViewNamesResolver namesResolver = nameServiceFactory.getEditionViewNamesResolver();
        String successViewName = namesResolver.getSuccess(itemForm, nameServiceFactory, type, item);
        modelAndView.setViewName(successViewName);
    }

    /**
     * @see ar.com.weldevio.common.form.processor.ActionFormProcessor#doProcessItem(ar.com.weldevio.core.bean.PersistentEntity, ar.com.weldevio.common.form.service.GenericService)
     */
    protected T doProcessItem(T entity, GenericService<T> service) {
        // The updated entity returned by the service becomes the result of processItem.
        return getCrudable().service().update(entity);
    }
    
}
