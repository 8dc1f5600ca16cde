package ar.com.weldevio.common.form.processor;

import ar.com.weldevio.common.form.ItemForm;
import ar.com.weldevio.common.form.crudable.Crudable;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;
import ar.com.weldevio.core.bean.PersistentEntity;

import org.springframework.web.servlet.ModelAndView;

/**
 * Default successProcess does nothing and leaves the view name untouched; subclasses choose the
 * view.
 */
public abstract class CrudableFormProcessor<T extends PersistentEntity> extends CrudableProcessor<T> {

    /**
     * @param crudable
     */
    public CrudableFormProcessor(Crudable<T> crudable) {
        super(crudable);
    }

    /**
     * Allows post process the items to show in the form
     * 
     * @param itemForm
     * @param nameService
     * @param modelAndView
     * @param item
     */
    public void successProcess(ItemForm<T> itemForm, ViewNamesResolverFactory nameService, ModelAndView modelAndView, 
            T item) {
    }

}
