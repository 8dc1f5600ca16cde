/*
 * Preparation of the creation form: successProcess, inherited from PrepareFormProcessor, takes its
 * view from the creation resolver, which is chosen here. validate is an empty hook.
 */
package ar.com.weldevio.common.form.processor;

import ar.com.weldevio.common.form.ItemForm;
import ar.com.weldevio.common.form.crudable.Crudable;
import ar.com.weldevio.common.form.service.FormViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;
import ar.com.weldevio.common.util.Messages;
import ar.com.weldevio.core.bean.PersistentEntity;

import javax.servlet.http.HttpServletRequest;

public class PrepareCreationFormProcessor<T extends PersistentEntity> extends PrepareFormProcessor<T> {

    /**
     * @param crudable
     */
    public PrepareCreationFormProcessor(Crudable<T> crudable) {
        super(crudable);
    }

    public void validate(Messages messages, HttpServletRequest request, ItemForm<T> itemForm) {
    }

    /**
     * @see ar.com.weldevio.common.form.processor.PrepareFormProcessor#getFormViewNamesResolver(ar.com.weldevio.common.form.service.ViewNamesResolverFactory)
     */
    protected FormViewNamesResolver getFormViewNamesResolver(ViewNamesResolverFactory resolverFactory) {
        // Shares the creation resolver with CreationFormProcessor, so preparing and submitting a
        // creation form draw on the same view names.
        return resolverFactory.getCreationViewNamesResolver();
    }
    
}
