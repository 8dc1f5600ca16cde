/*
 * Preparation of the edition form: it finds the stored entity by uid, and successProcess,
 * inherited from PrepareFormProcessor, takes its view from the prepare-edition resolver. validate
 * is an empty hook that receives the loaded item.
 */
package ar.com.weldevio.common.form.processor;

import ar.com.weldevio.common.form.ItemForm;
import ar.com.weldevio.common.form.crudable.Crudable;
import ar.com.weldevio.common.form.service.FormViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;
import ar.com.weldevio.common.util.Messages;
import ar.com.weldevio.core.bean.PersistentEntity;

import javax.servlet.http.HttpServletRequest;

public class PrepareEditionFormProcessor<T extends PersistentEntity> extends PrepareFormProcessor<T> {

    /**
     * @param crudable
     */
    public PrepareEditionFormProcessor(Crudable<T> crudable) {
        super(crudable);
    }

    public T findUniqueOrNullBy(String uid) {
        // The uid is passed straight to the service's findUniqueOrNullByCode.
        return getCrudable().service().findUniqueOrNullByCode(uid);
    }

    public void validate(Messages messages, HttpServletRequest request, ItemForm<T> itemForm, T item) {
    }

    /**
     * @see ar.com.weldevio.common.form.processor.PrepareFormProcessor#getFormViewNamesResolver(ar.com.weldevio.common.form.service.ViewNamesResolverFactory)
     */
    protected FormViewNamesResolver getFormViewNamesResolver(ViewNamesResolverFactory resolverFactory) {
        // Uses a separate prepare-edition resolver and not the edition resolver used after
        // submission, so the two steps can show different views.
        return resolverFactory.getPrepareEditionViewNamesResolver();
    }
    
}
