package ar.com.weldevio.common.form.controller;

import ar.com.weldevio.common.form.ItemForm;
import ar.com.weldevio.common.form.crudable.Crudable;
import ar.com.weldevio.common.form.crudable.Crudables;
import ar.com.weldevio.common.form.processor.EditionFormProcessor;
import ar.com.weldevio.common.form.processor.PrepareEditionFormProcessor;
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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

/**
 * Controlador genérico para la edición de entidades persistentes.
 * 
 *
 */
@Controller
@Transactional(readOnly = false)
public class EditionPersistentEntityController<T extends PersistentEntity> extends FormPersistentEntityController<T> {
	
	/**
	 * Logging.
	 */
	private static final Logger LOGGER = Logger.getLogger(EditionPersistentEntityController.class);
	
	/**
	 * Constructor principal, que indica la {@link Crudables} asociada al controlador, y el servicio de 
	 * resolución de nombre de vistas para aplicarlo en los chequeos de navegación.
	 * @param crudables {@code Crudables}, no nulo. Representa el {@code Crudables} que indica las {@code Crudable}
	 * válidas.
	 * @param viewNamesService {@code ViewNamesResolverFactory}, no nulo. Representa el servicio de resolución de 
	 * nombre de vistas, usado para verificar navegación y otras operaciones de resolución de nombre de vistas. 
	 */
	public EditionPersistentEntityController(Crudables crudables, ViewNamesResolverFactory viewNamesService) {
		super(crudables, viewNamesService);
	}
	
	/**
	 * Constructor principal, que indica la {@link Crudables} asociada al controlador.
	 * @param crudables {@code Crudables}, no nulo. Representa el {@code Crudables} que indica las {@code Crudable}
	 * válidas.
	 */
	public EditionPersistentEntityController(Crudables crudables) {
		super(crudables);
	}
	
	/**
	 * Drives the mode set on each new form and the isEdition/isCreation flags put in the model.
	 */
	@Override
	protected FormMode getFormMode() {
		return FormMode.EDITION;
	}
	
	/**
	 * Mapeo a nivel de operaciones, indicando que este método atiende request GET para 
	 * el caso de editar una entidad mediante formulario.
	 * @param type {@code String}, no nulo. Representa el tipo de {@link Crudable} o 
	 * {@code PersistentEntity} asociada. 
	 * @param itemForm {@code ItemForm}, no nulo. Representa el formulario a renderizar para la edición.
	 * @param uid {@code String}, no nulo. Representa el identificador (valor) de la propiedad con anotación 
	 * de identificador de la entidad. 
	 * @param httpServletRequest, no nulo. Representa el request de operación web. 
	 * @param modelAndView, no nulo. Representa el {@code ModelAndView} cargado desde el dispatcher. Se usará 
	 * para setear los valores necesarios para elegir la vista correspondiente. 
	 * @param redirectAttributes, no nulo. Lleva los mensajes de error a la vista a la que se redirige.
	 * @return {@code ModelAndView} con el modelo y la vista seteados.
	 */
	@RequestMapping(value = { "/app/{type}/edit" }, method = RequestMethod.GET)
	public ModelAndView editGet(@PathVariable("type") String type, @ModelAttribute(ITEM_FORM_PARAMETER) ItemForm<T> itemForm, 
			@RequestParam("id") String uid, HttpServletRequest httpServletRequest, ModelAndView modelAndView,
			RedirectAttributes redirectAttributes) {
		LOGGER.info(new StringBuilder("Edition get received for item form [")
				.append(itemForm)
				.append("] and type [")
				.append(type)
				.append("].")
				.toString());
		Crudable<T> crudable = getCrud(type);
		modelAndView.addObject(TYPE_PARAMETER, type);
		PrepareEditionFormProcessor<T> prepareEditionFormProcessor = crudable.modelFormFactory()
				.getPrepareEditionFormProcessor(crudable);
		ViewNamesResolverFactory namesResolverFactory = getViewNamesResolverFactory(crudable);
		ViewNamesResolveAllower resolveAllower = prepareEditionFormProcessor.getNamesResolveAllower();
		// When the allower refuses resolution, no entity is looked up and no validation runs; the
		// request is sent straight to the allower's redirect view.
		if(resolveAllower.allowResolveViewName()) {
			T entity = prepareEditionFormProcessor.findUniqueOrNullBy(uid);
			// A missing entity is answered with the prepare-edition failure view and the not-found
			// message key, and returns before validation, so validate never receives a null
			// entity.
			if(entity==null) {
				FormViewNamesResolver viewNamesResolver = namesResolverFactory.getPrepareEditionViewNamesResolver();
				String viewName = viewNamesResolver.getFailure(itemForm, namesResolverFactory, type, entity);
				modelAndView.setViewName(viewName);
				redirectAttributes.addFlashAttribute(ERROR_MESSAGE, ITEM_NOT_FOUND_MESSAGE.replace(TYPE_PARAMETER.toUpperCase(), crudable.type()));
				return modelAndView;
			}
			Messages messages = new Messages();
			prepareEditionFormProcessor.validate(messages, httpServletRequest, itemForm, entity);
			// Any message added by validate stops the flow before the form is filled; the messages
			// go to the redirect target as a flash attribute.
			if(messages.hasMessages()) {
				FormViewNamesResolver viewNamesResolver = namesResolverFactory.getPrepareEditionViewNamesResolver();
				String viewName = viewNamesResolver.getFailure(itemForm, namesResolverFactory, type, entity);
				modelAndView.setViewName(viewName);
				buildModelAndViewError(null, modelAndView, crudable);
				redirectAttributes.addFlashAttribute("messages", messages);
				return modelAndView;
			}
			// The form is loaded from the stored entity before the model is built, so the rendered
			// form shows persisted values rather than the empty form from itemForm().
			prepareEditionFormProcessor.updateItemForm(itemForm, entity);
			buildModelForm(crudable, itemForm, modelAndView);
			// successProcess runs last and is expected to choose the view; the closing log reads
			// whatever view name it left set.
			prepareEditionFormProcessor.successProcess(itemForm, namesResolverFactory, modelAndView, entity);
		}
		else {
			String viewName = resolveAllower.redirectToViewName(type, namesResolverFactory);
			modelAndView.setViewName(viewName);
		}
		LOGGER.info(new StringBuilder("Going to view name [")
				.append(modelAndView.getViewName())
				.append("] on GET edition for type [")
				.append(type)
				.append("].")
				.toString());
		return modelAndView;
	}
	
	/**
	 * Mapeo a nivel de operaciones, indicando que este método atiende request POST para 
	 * el caso de editar una entidad mediante formulario.
	 * @param type {@code String}, no nulo. Representa el tipo de {@link Crudable} o 
	 * {@code PersistentEntity} asociada. 
	 * @param itemForm {@code ItemForm}, no nulo. Representa el formulario a renderizar para la edición.
	 * @param bindingResult {@code BindingResult}, no nulo. Representa el resultado de la validación del 
	 * formulario. 
	 * @param modelAndView, no nulo. Representa el {@code ModelAndView} cargado desde el dispatcher. Se usará 
	 * para setear los valores necesarios para elegir la vista correspondiente. 
	 * @return {@code ModelAndView} con el modelo y la vista seteados.
	 */
	@RequestMapping(value = { "/app/{type}/edit" }, method = RequestMethod.POST)
	@Transactional(readOnly = false)
	public ModelAndView editPost(@PathVariable("type") String type, @Valid @ModelAttribute(ITEM_FORM_PARAMETER) ItemForm<T> itemForm, 
			BindingResult bindingResult, ModelAndView modelAndView) {
		LOGGER.info(new StringBuilder("Executing post request for type [")
				.append(type)
				.append("] and item form [")
				.append(itemForm)
				.append("].")
				.toString());
		Crudable<T> crudable = getCrud(type);
		EditionFormProcessor<T> editionProcessor = crudable.modelFormFactory().getEditionFormProcessor(crudable);
		ViewNamesResolverFactory viewNamesResolverFactory = super.getViewNamesResolverFactory(crudable);
		ViewNamesResolveAllower resolveAllower = editionProcessor.getNamesResolveAllower();
		if(resolveAllower.allowResolveViewName()) {
			// preProcessForm runs before validate so that processor-specific checks see the
			// adjusted form; the @Valid errors are already in bindingResult and are merged with
			// these.
			editionProcessor.preProcessForm(itemForm);
			LOGGER.info("Validating item form on edition.");
			editionProcessor.validate(itemForm, bindingResult);
			FormViewNamesResolver viewNamesResolver = super.getViewNamesResolver(crudable);
			// On errors the model is rebuilt with the submitted form so the user sees their input;
			// the failure resolver gets a null entity because none has been looked up yet.
			if(bindingResult.hasErrors()) {
				LOGGER.info(new StringBuilder("Redirecting to form because item form has error [")
						.append(bindingResult)
						.append("].")
						.toString());
				buildModelForm(crudable, itemForm, modelAndView);
				String viewName = viewNamesResolver.getFailure(itemForm, viewNamesResolverFactory, type, null);
				modelAndView.setViewName(viewName);
				return modelAndView;
			}
			LOGGER.info(new StringBuilder("Finding item instance [")
					.append(itemForm.getUid())
					.append("] on editing.")
					.toString());
			// The entity is looked up by the form itself, not by a request parameter; the result
			// may be null and is passed as is to preProcessItem.
			T entity = editionProcessor.findUniqueOrNullBy(itemForm);
			
			// The entity goes through four stages in a fixed order: processor pre-step, the form
			// copying its values, processor processing, then post-step. Each stage may return a
			// different instance, so every result is reassigned and passed on.
			entity = editionProcessor.preProcessItem(itemForm, entity);
			entity = itemForm.processItem(entity);
			entity = editionProcessor.processItem(itemForm, entity);
			editionProcessor.postProcessItem(itemForm, entity);
			editionProcessor.successProcess(itemForm, viewNamesResolverFactory, modelAndView, entity);
		}
		else {
			String viewName = resolveAllower.redirectToViewName(type, viewNamesResolverFactory);
			modelAndView.setViewName(viewName);
		}
		LOGGER.info(new StringBuilder("Form item process. Going go view [")
				.append(modelAndView.getViewName())
				.append("].")
				.toString());
		return modelAndView;
	}
	
	/**
	 * Edition variant of the resolver lookup; the caller picks the concrete resolver type H, and a
	 * wrong H surfaces only as a ClassCastException at the call site.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected <H extends ViewNamesResolver> H getViewNamesResolver(ViewNamesResolverFactory namesResolverFactory) {
		return (H) namesResolverFactory.getEditionViewNamesResolver();
	}

}
