package ar.com.weldevio.common.form.processor;

import ar.com.weldevio.common.form.crudable.Crudable;
import ar.com.weldevio.common.form.service.ViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;
import ar.com.weldevio.core.bean.PersistentEntity;

import java.util.Collection;

import org.springframework.web.context.request.WebRequest;
import org.springframework.web.servlet.ModelAndView;

/**
 * Base for processors that work on a set of items. Each phase receives the same model and request.
 */
public abstract class CrudableItemsProcessor<T extends PersistentEntity> extends CrudableProcessor<T> {

    /**
     * @param crudable
     */
    public CrudableItemsProcessor(Crudable<T> crudable) {
        super(crudable);
    }

    /**
     * Pre process the items that be searched
     * @param nameServiceFactory
     * @param namesResolver
     * @param modelAndView
     * @param webRequest
     */
    public abstract void preProcessItems(ViewNamesResolverFactory nameServiceFactory, 
            ViewNamesResolver namesResolver, ModelAndView modelAndView, WebRequest webRequest);
    
    /**
     * Process the items to returned
     * @param nameServiceFactory
     * @param namesResolver
     * @param modelAndView
     * @param webRequest
     */
    public abstract void process(ViewNamesResolverFactory nameServiceFactory, 
            ViewNamesResolver namesResolver, ModelAndView modelAndView, WebRequest webRequest);
    
    /**
     * Post process the items searched
     * @param items
     * @param nameServiceFactory
     * @param namesResolver
     * @param modelAndView
     * @param webRequest
     */
    public abstract void postProcessItems(Collection<T> items, ViewNamesResolverFactory nameServiceFactory, 
            ViewNamesResolver namesResolver, ModelAndView modelAndView, WebRequest webRequest);
    
    
}
