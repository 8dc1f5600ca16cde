package ar.com.weldevio.common.form.processor;

import ar.com.weldevio.common.form.ItemForm;
import ar.com.weldevio.common.form.crudable.Crudable;
import ar.com.weldevio.common.form.service.GenericService;
import ar.com.weldevio.core.bean.PersistentEntity;

/**
 * Base for processors that change an entity through the crudable's service, with a hook to skip or
 * pre-process each item.
 */
public abstract class ActionFormProcessor<T extends PersistentEntity> extends CrudableFormProcessor<T> {

    /**
     * @param crudable
     */
    public ActionFormProcessor(Crudable<T> crudable) {
        super(crudable);
    }

    /**
     * Allows process the item
     * 
     * @param itemForm
     * @param item
     * @return boolean
     */
    public boolean allowProcessItem(ItemForm<T> itemForm, T item) {
        // Default allows every item; subclasses return false to leave the item untouched.
        return true;
    }

    /**
     * Allows pre process the item
     * 
     * @param itemForm
     * @param item
     * @return the entity
     */
    public T preProcessItem(ItemForm<T> itemForm, T item) {
        return item;
    }

    /**
     * Process the entity with the specific action
     * 
     * @param entity
     * @param service
     * @return the entity processed
     */
    protected abstract T doProcessItem(T entity, GenericService<T> service);

    /**
     * Process the entity with the specific action
     * 
     * @param itemForm
     * @param item
     * @return the entity processed
     */
    public T processItem(ItemForm<T> itemForm, T item) {
        // When processing is refused the original item comes back unchanged, so callers cannot
        // tell the difference from the return value alone.
        if (allowProcessItem(itemForm, item)) {
            // The subclass action receives the crudable's own service as its second argument.
            return doProcessItem(item, getCrudable().service());
        }
        return item;
    }
}
