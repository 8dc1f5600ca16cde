/*
 * Base for controllers that serve entity forms by a type name. It holds an optional Crudables and
 * an optional ViewNamesResolverFactory, set by Spring injection or by the constructors. It gives
 * subclasses the Crudable lookup for a type, model building through the crudable's
 * ModelFormFactory, the choice of view-name factory, and error-message insertion. Each subclass
 * chooses which resolver from the factory it uses. The string constants are the model attribute
 * names shared by subclasses.
 */
package ar.com.weldevio.common.form.controller;

import ar.com.weldevio.common.form.ItemForm;
import ar.com.weldevio.common.form.crudable.Crudable;
import ar.com.weldevio.common.form.crudable.Crudables;
import ar.com.weldevio.common.form.factory.ModelFormFactory;
import ar.com.weldevio.common.form.service.ViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;
import ar.com.weldevio.common.form.service.impl.DefaultViewNamesResolverFactory;
import ar.com.weldevio.core.bean.PersistentEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.servlet.ModelAndView;

@Controller
@Transactional(readOnly = false)
public abstract class CrudableController<T extends PersistentEntity> {
	
	/* ATTRIBUTES */
	
	private static final ViewNamesResolverFactory DEFAULT_VIEW_NAMES_SERVICE = new DefaultViewNamesResolverFactory();
	public static final String ITEM_FORM_PARAMETER = "itemForm";
	/**
	 * The TYPE placeholder is replaced by the crudable's type in buildModelAndViewError; for
	 * example, with type "user" this key becomes "user.form.messages.notFound".
	 */
	public static final String ITEM_NOT_FOUND_MESSAGE = "TYPE.form.messages.notFound";
	public static final String ITEM_VIEW_NOT_FOUND_MESSAGE = "TYPE.view.messages.notFound";
	public static final String ERROR_MESSAGE = "errorMessage";
	public static final String ITEMS_PARAMETER = "items";
	public static final String TYPE_PARAMETER = "type";
	public static final String MODE_PARAMETER = "mode";
	public static final String ITEMS_SIZE_PARAMETER = "itemsSize";
	public static final String ID_PARAMETER = "id";
	public static final String ITEM_PARAMETER = "item";
	public static final String ACTION_URL_PARAMETER = "actionUrl";
	/**
	 * Not required, so the controller can start without these beans; getCrud then returns null.
	 */
	@Autowired(required=false)
	private Crudables crudables;
	@Autowired(required=false)
	private ViewNamesResolverFactory viewNamesResolverFactory;
	
	
	/* CONSTRUCTORS */
	
	public CrudableController(Crudables crudables, ViewNamesResolverFactory viewNamesResolverFactory) {
		// Chains to the single-argument constructor so crudables is set before the factory.
		this(crudables);
		this.viewNamesResolverFactory = viewNamesResolverFactory;
	}
	
	
	public CrudableController(Crudables crudables) {
		this.crudables = crudables;
	}
	
	
	/* PROTECTED METHODS */
	
	/** Getter para obtener los crudables */
	protected Crudables crudables(){
		return crudables;
	}
	
	protected Crudable<T> getCrud(String type){
		return this.getCrud(type, false);
	}
	
	/**
	 * notFoundSafe is passed straight to Crudables.getCrud, and the result is null when no
	 * Crudables is set.
	 */
	protected Crudable<T> getCrud(String type, boolean notFoundSafe){
		Crudable<T> crudableService = null;
		if(crudables != null){
			crudableService = crudables.getCrud(type, notFoundSafe);
		}
		return crudableService;
	}
	
	/** Construye el model and view para un request determinado */
	protected void buildModelForm(Crudable<T> crudableService, ItemForm<T> itemForm, ModelAndView modelAndView){
		ModelFormFactory modelFormFactory = crudableService.modelFormFactory();
		// The type is added even when the crudable has no ModelFormFactory.
		modelAndView.addObject(TYPE_PARAMETER, crudableService.type());
		if(modelFormFactory != null){
			modelFormFactory.buildModelForm(itemForm, modelAndView);
		}
	}
	
	/* resolveView METHODS*/
	
	protected ViewNamesResolverFactory getViewNamesResolverFactory(Crudable<T> crudable) {
		// The crudable's own factory wins, then the controller's, then the static default; because
		// the default is a constant instance, the result is never null.
		if(crudable != null){
			ViewNamesResolverFactory viewNamesService = crudable.viewNamesService();
			if(viewNamesService != null){
				return viewNamesService;
			}
		}
		return viewNamesResolverFactory != null ?
				viewNamesResolverFactory :
				DEFAULT_VIEW_NAMES_SERVICE;
	}
	
	
	protected abstract <H extends ViewNamesResolver> H getViewNamesResolver(
			ViewNamesResolverFactory namesResolverFactory);
	
	
	/**
	 * Combines the factory choice with the subclass's pick of a resolver from that factory.
	 */
	protected <H extends ViewNamesResolver> H getViewNamesResolver(Crudable<T> crudable) {
		ViewNamesResolverFactory namesResolverFactory = getViewNamesResolverFactory(crudable);
		return getViewNamesResolver(namesResolverFactory);
	}
	
	
	
	/* buildModelAndViewError METHODS*/
	
	/** Construye el model and view para una salida por error */
	protected void buildModelAndViewError(String errorMessage, 
			ModelAndView modelAndView,
			Crudable<T> crudableService) {
		// A null message leaves the model untouched.
		if(errorMessage != null){
			// TYPE_PARAMETER upper-cased is "TYPE", and replace swaps every occurrence of it for
			// the crudable's type.
			String typeErrorMessage = errorMessage.replace(CrudableController.TYPE_PARAMETER.toUpperCase(), crudableService.type());
			modelAndView.addObject(ERROR_MESSAGE, typeErrorMessage);
		}
	}
	
	
}
