package ar.com.weldevio.common.form.processor;

import ar.com.weldevio.common.form.ItemForm;
import ar.com.weldevio.common.form.crudable.Crudable;
import ar.com.weldevio.common.form.service.FormViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;
import ar.com.weldevio.core.bean.PersistentEntity;

import org.springframework.web.servlet.ModelAndView;

/**
 * Shared preparation flow; subclasses pick which resolver chooses the success view.
 */
public abstract class PrepareFormProcessor<T extends PersistentEntity> extends CrudableFormProcessor<T> {

    /**
     * @param crudable
     */
    public PrepareFormProcessor(Crudable<T> crudable) {
        super(crudable);
    }

    /**
     * Update the item form with the item
     * @param itemForm
     * @param item
     * @return the item form
     */
    public ItemForm<T> updateItemForm(ItemForm<T> itemForm, T item) {
        // Changes the given form in place and returns that same instance.
        itemForm.updateItemForm(item);
        return itemForm;
    }
    
    /**
     * @see ar.com.weldevio.common.form.processor.CrudableFormProcessor#successProcess(ar.com.weldevio.common.form.ItemForm, ar.com.weldevio.common.form.service.ViewNamesResolverFactory, org.springframework.web.servlet.ModelAndView, ar.com.weldevio.core.bean.PersistentEntity)
     */
    public void successProcess(ItemForm<T> itemForm, ViewNamesResolverFactory resolverFactory, ModelAndView modelAndView, 
            T item) {
        String type = getCrudable().type();
        // The subclass supplies the resolver, so the same flow serves both creation and edition.
        FormViewNamesResolver namesResolver = getFormViewNamesResolver(resolverFactory);
        String successViewName = namesResolver.getSuccess(itemForm, resolverFactory, type, item);
        modelAndView.setViewName(successViewName);
    }
    
    /**
     * Get the form view names resolver
     * @param nameServiceFactory
     * @return the view names resolver
     */
    protected abstract FormViewNamesResolver getFormViewNamesResolver(ViewNamesResolverFactory nameServiceFactory);

}
