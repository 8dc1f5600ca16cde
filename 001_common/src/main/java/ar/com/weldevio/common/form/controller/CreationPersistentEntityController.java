/*
 * Handles GET and POST on /app/{type}/create for any entity type known to Crudables. Each request
 * looks up the Crudable for the path type and gets a processor from its ModelFormFactory. It then
 * asks that processor's ViewNamesResolveAllower whether resolving is allowed; if not, the request
 * goes to the allower's redirect view. GET runs the prepare processor's validation and shows
 * either a failure view with flash messages or the prepare view with model data and an initialized
 * form. POST validates the bound form. On success it runs preProcessItem, the form's processItem,
 * the processor's processItem and postProcessItem, in that order, before successProcess picks the
 * view.
 */
package ar.com.weldevio.common.form.controller;

import ar.com.weldevio.common.form.ItemForm;
import ar.com.weldevio.common.form.crudable.Crudable;
import ar.com.weldevio.common.form.crudable.Crudables;
import ar.com.weldevio.common.form.factory.ModelFormFactory;
import ar.com.weldevio.common.form.processor.CreationFormProcessor;
import ar.com.weldevio.common.form.processor.PrepareCreationFormProcessor;
import ar.com.weldevio.common.form.service.FormViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;
import ar.com.weldevio.common.form.util.FormMode;
import ar.com.weldevio.common.form.util.ViewNamesResolveAllower;
import ar.com.weldevio.common.util.Messages;
import ar.com.weldevio.core.bean.PersistentEntity;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@Controller
@Transactional(readOnly = false)
public class CreationPersistentEntityController<T extends PersistentEntity> extends FormPersistentEntityController<T> {
	
	private static final Logger LOGGER = Logger.getLogger(CreationPersistentEntityController.class);
	
	
	/* CONSTRUCTORS */
	
	public CreationPersistentEntityController(Crudables crudables,
			ViewNamesResolverFactory viewNamesResolverFactory) {
		super(crudables, viewNamesResolverFactory);
	}

	/**
	 * Without a factory argument, view names come from the crudable or the shared default, as
	 * getViewNamesResolverFactory decides.
	 */
	public CreationPersistentEntityController(Crudables crudables) {
		super(crudables);
	}
	
	
	@Override
	protected FormMode getFormMode() {
		return FormMode.CREATION;
	}
	
	/** GET : Metodo generico para crear un objeto */
	@RequestMapping(value = "/app/{type}/create", method = RequestMethod.GET)
	public ModelAndView createGet(@PathVariable("type") String type,
			@ModelAttribute(ITEM_FORM_PARAMETER) ItemForm<T> itemForm,
			HttpServletRequest request, ModelAndView modelAndView, RedirectAttributes redirectAttributes) {
		
		LOGGER.info(new StringBuilder("Creation GET received for type [").append(type)
				.append("] and item form [").append(itemForm).append("].").toString());
		
		// The single-argument getCrud passes notFoundSafe as false to Crudables.
		Crudable<T> crudable = getCrud(type);
		// Resolution order is the crudable's own factory, then the controller's factory, then the
		// static default.
		ViewNamesResolverFactory namesResolverFactory = this.getViewNamesResolverFactory(crudable);
		PrepareCreationFormProcessor<T> prepareCreationFormProcessor = crudable.modelFormFactory().getPrepareCreationFormProcessor(crudable);
		ViewNamesResolveAllower resolveAllower = prepareCreationFormProcessor.getNamesResolveAllower();
		if(resolveAllower.allowResolveViewName()){
			Messages messages = new Messages();
			// Prepare-time problems are collected in messages rather than in a BindingResult; any
			// message at all selects the failure branch.
			prepareCreationFormProcessor.validate(messages, request, itemForm);
			// The type is added before branching, so both the failure view and the prepare view
			// receive it.
			modelAndView.addObject(TYPE_PARAMETER, type);
			if(messages.hasMessages()) {
				FormViewNamesResolver viewNamesResolver = namesResolverFactory.getPrepareCreationViewNamesResolver();
				String viewName = viewNamesResolver.getFailure(itemForm, namesResolverFactory, type, null);
				modelAndView.setViewName(viewName);
				// Stored as a flash attribute so the messages survive a redirect to the failure
				// view instead of sitting only in this model.
				redirectAttributes.addFlashAttribute("messages", messages);
				// With a null message this call adds nothing to the model, because
				// buildModelAndViewError only acts on a non-null message.
				buildModelAndViewError(null, modelAndView, crudable);
			}else{
				// Calling through super bypasses any subclass override of
				// getViewNamesResolverFactory, unlike the lookup at the top of this method.
				ViewNamesResolverFactory viewNamesResolverFactory = super.getViewNamesResolverFactory(crudable);
				FormViewNamesResolver viewNamesResolver = viewNamesResolverFactory.getPrepareCreationViewNamesResolver();
				String viewName = viewNamesResolver.getResolvedView(type);
				modelAndView.setViewName(viewName);
				
				// Model data for the form is added first, and the form itself is initialized
				// afterwards.
				this.buildModelForm(crudable, itemForm, modelAndView);
				ModelFormFactory modelFormFactory = crudable.modelFormFactory();
				// The form is initialized only when the crudable supplies a factory.
				if(modelFormFactory != null){
					LOGGER.debug(new StringBuilder("Initializing item form [").append(itemForm)
							.append("] for type [").append(type).append("].").toString());
					modelFormFactory.initializeForm(itemForm);
					LOGGER.debug(new StringBuilder("Item form [").append(itemForm)
							.append("] initialized for type [").append(type).append("].").toString());
				}
			}
		}else{
			// When resolving is refused, no validation or model building takes place; the allower
			// picks the view from the type and the factory.
			String viewName = resolveAllower.redirectToViewName(type, namesResolverFactory);
			modelAndView.setViewName(viewName);
		}
		
		LOGGER.info(new StringBuilder("Going to view name [").append(modelAndView.getViewName())
				.append("] on GET edition for type [").append(type).append("].").toString());
		
		return modelAndView;
	}
	
	/** POST : Metodo generico para persistir el objeto nuevo */
	@RequestMapping(value = "/app/{type}/create", method = RequestMethod.POST)
	@Transactional(readOnly = false)
	public ModelAndView createPost(
			@PathVariable("type") String type,
			@Valid @ModelAttribute(ITEM_FORM_PARAMETER) ItemForm<T> itemForm,
			BindingResult bindingResult, ModelAndView modelAndView) {
		LOGGER.info(new StringBuilder("Executing post request for type [").append(type)
				.append("] and item form [").append(itemForm).append("].").toString());
		
		Crudable<T> crudable = getCrud(type);
		// Calling through super bypasses any subclass override of getViewNamesResolverFactory.
		ViewNamesResolverFactory viewNamesResolverFactory = super.getViewNamesResolverFactory(crudable);
		
		CreationFormProcessor<T> creationProcessor = crudable.modelFormFactory().getCreationFormProcessor(crudable);
		ViewNamesResolveAllower resolveAllower = creationProcessor.getNamesResolveAllower();
		if(resolveAllower.allowResolveViewName()){
			// Runs before validation on the same form object, so any change it makes is what gets
			// validated.
			creationProcessor.preProcessForm(itemForm);
			
			
			LOGGER.info("Validating item form on creation.");
			// Processor checks receive the BindingResult that already holds the @Valid binding
			// errors, so hasErrors covers both kinds of error.
			creationProcessor.validate(itemForm, bindingResult);
			
			if(bindingResult.hasErrors()) {
				LOGGER.info(new StringBuilder("Redirecting to form because item form has error [")
						.append(bindingResult).append("].").toString());
				// Hay errores. Voy al form
				super.buildModelForm(crudable, itemForm, modelAndView);
				
				// The entity argument is null because no entity exists yet on the failure path.
				creationProcessor.failureProcess(itemForm, viewNamesResolverFactory, modelAndView, null);
			}else{
				// A null item is passed because creation has no existing entity.
				creationProcessor.preProcessItem(itemForm, null);
				
				T entity = itemForm.processItem(null);
				// The processor may return a different entity; the reassignment makes that
				// returned object the one seen by postProcessItem and successProcess.
				entity = creationProcessor.processItem(itemForm, entity);
				
				creationProcessor.postProcessItem(itemForm, entity);
				
				creationProcessor.successProcess(itemForm, viewNamesResolverFactory, modelAndView, entity);
			}
			
		}else{
			// Same refusal path as in GET: no validation and no persistence steps run.
			String viewName = resolveAllower.redirectToViewName(type, viewNamesResolverFactory);
			modelAndView.setViewName(viewName);
		}
		
		LOGGER.info(new StringBuilder("Form item process. Going go view [")
				.append(modelAndView.getViewName()).append("].").toString());
		
		return modelAndView;
	}

	@Override
	protected <H extends ViewNamesResolver> H getViewNamesResolver(
			ViewNamesResolverFactory namesResolverFactory) {
		// Unchecked cast: if the caller's H is not the type the factory returns for creation, a
		// ClassCastException is raised where the caller assigns the result.
		return (H) namesResolverFactory.getCreationViewNamesResolver();
	}
	
}
