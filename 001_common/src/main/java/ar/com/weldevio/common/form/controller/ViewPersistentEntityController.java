/*
 * Serves GET requests to /app/{type}/view by finding the crudable registered for the path type and
 * handing the request to the view item processor its model form factory supplies. That processor's
 * names resolve allower chooses between two paths: load the entity by id and render it, or send
 * the request to another view name. The type is put in the model before either path runs. A
 * missing entity fills the failure view and a flash error message instead of throwing.
 */
package ar.com.weldevio.common.form.controller;

import ar.com.weldevio.common.form.crudable.Crudable;
import ar.com.weldevio.common.form.crudable.Crudables;
import ar.com.weldevio.common.form.processor.ViewItemProcessor;
import ar.com.weldevio.common.form.service.ViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;
import ar.com.weldevio.common.form.util.ViewNamesResolveAllower;
import ar.com.weldevio.core.bean.PersistentEntity;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

/**
 * Spring applies the class-level annotation to each public handler, so viewGet runs inside a
 * transaction marked read-only.
 */
@Transactional(readOnly = true)
@Controller
public class ViewPersistentEntityController<T extends PersistentEntity> 
	extends CrudableController<T> {
	
	// Logger
	private final static Logger LOGGER = Logger.getLogger( ViewPersistentEntityController.class );
	
	//-----------------------------------------------------//
	/**
	 * Creates a new instance of ViewPersistentEntityController.
	 * 
	 * @param crudables crudables parameter
	 * @param viewNamesService view names service parameter
	 */
	public ViewPersistentEntityController(Crudables crudables, 
			ViewNamesResolverFactory viewNamesService) {
		super(crudables, viewNamesService);
	}
	
	/**
	 * Creates a new instance of ViewPersistentEntityController. 
	 * 
	 * @param crudables crudables parameter
	 */
	public ViewPersistentEntityController(Crudables crudables) {
		super(crudables);
	}
	
	
	//------------------------ Controllers ------------------------//
	/**
	 * Mapping url to view type action.
	 * 
	 * @param type type parameter
	 * @param uid uid parameter
	 * @param modelAndView modelAndView parameter
	 * @param redirectAttributes redirect attributes parameter
	 * @param webRequest web request parameter
	 * 
	 * @return model and view to render
	 */
	@RequestMapping(value="/app/{type}/view", method=RequestMethod.GET)
	public ModelAndView viewGet(@PathVariable("type") String type,
			@RequestParam("id") String uid,
			ModelAndView modelAndView,
			RedirectAttributes redirectAttributes,
			WebRequest webRequest) {
		
		LOGGER.info("Process viewing GET for type ["+type+"] and id ["+uid+"].");
		
		Crudable<T> crudable = getCrud(type);
		// Added before branching so the success, failure and other-view outcomes all see the type,
		// since each one returns this same model.
		modelAndView.addObject(TYPE_PARAMETER, type);

		ViewNamesResolverFactory namesResolverFactory = getViewNamesResolverFactory(crudable);
		ViewItemProcessor<T> viewItemProcessor = crudable.modelFormFactory().getViewItemProcessor(crudable);
		ViewNamesResolveAllower resolveAllower = viewItemProcessor.getNamesResolveAllower();
		// When resolving is not allowed, no entity lookup happens at all and the view name comes
		// only from the allower.
		if(resolveAllower.allowResolveViewName()) {
			T entity = viewItemProcessor.findUniqueOrNullBy(uid);
			if(entity == null) {
				// The entity is known to be null here, so the failure process gets null for both
				// the first argument and the entity.
				viewItemProcessor.failureProcess(null, namesResolverFactory, modelAndView, entity);
				// Swaps the upper-cased TYPE_PARAMETER token inside the message template for the
				// crudable's own type.
				String typeErrorMessage = ITEM_NOT_FOUND_MESSAGE.replace(TYPE_PARAMETER.toUpperCase(), crudable.type());
				// A flash attribute is kept for the request that follows a redirect rather than
				// being put in this model.
				redirectAttributes.addFlashAttribute(ERROR_MESSAGE, typeErrorMessage);
				return modelAndView;
			}
			
			viewItemProcessor.successProcess(namesResolverFactory, modelAndView, entity, webRequest);
		} else {
			String viewName = resolveAllower.redirectToViewName(type, namesResolverFactory);
			modelAndView.setViewName(viewName);
		}
		
		return modelAndView;
	}


	@Override
	@SuppressWarnings("unchecked")
	protected <H extends ViewNamesResolver> H getViewNamesResolver(
			ViewNamesResolverFactory namesResolverFactory) {
		// The unchecked cast means the caller's H must match the resolver the factory really
		// returns, or a ClassCastException appears where the result is used.
		return (H) namesResolverFactory.getViewViewNamesResolver();
	}
}
