/*
 * Base class of every processor shown here. It holds the crudable they act on, final and set once
 * in the constructor, and returns ALLOW_RESOLVE_VIEW as the default resolve allower, which
 * subclasses may override.
 */
package ar.com.weldevio.common.form.processor;

import ar.com.weldevio.common.form.crudable.Crudable;
import ar.com.weldevio.common.form.util.ViewNamesResolveAllower;
import ar.com.weldevio.common.form.util.ViewsResolveAllower;
import ar.com.weldevio.core.bean.PersistentEntity;

public abstract class CrudableProcessor<T extends PersistentEntity> {
    
    private final Crudable<T> crudable;

    public CrudableProcessor(Crudable<T> crudable) {
        this.crudable = crudable;
    }

    /**
     * Get the names resolve allower
     * 
     * @return ViewNamesResolveAllower
     */
    public ViewNamesResolveAllower getNamesResolveAllower() {
        return ViewsResolveAllower.ALLOW_RESOLVE_VIEW;
    }
    
    /**
     * @return the crudable
     */
    public Crudable<T> getCrudable() {
        return crudable;
    }
}
