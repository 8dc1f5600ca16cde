/*
 * Removes one entity, identified by a type in the URL and an id parameter, on POST. The remove
 * processor's allower may redirect before anything is looked up. Otherwise the entity is found by
 * id and validated; only when validation yields no messages is it pre-processed and processed. The
 * outcome selects a success or failure view, and errors travel as flash attributes so they remain
 * available after a redirect.
 */
package ar.com.weldevio.common.form.controller;

import ar.com.weldevio.common.form.crudable.Crudable;
import ar.com.weldevio.common.form.crudable.Crudables;
import ar.com.weldevio.common.form.processor.RemoveFormProcessor;
import ar.com.weldevio.common.form.service.FormViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;
import ar.com.weldevio.common.form.util.ViewNamesResolveAllower;
import ar.com.weldevio.common.util.Messages;
import ar.com.weldevio.core.bean.PersistentEntity;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@Controller
public class RemovePersistentEntityController<T extends PersistentEntity> extends CrudableController<T> {

	private static final Logger LOGGER = Logger.getLogger(RemovePersistentEntityController.class);

	public RemovePersistentEntityController(Crudables crudables, ViewNamesResolverFactory viewNamesService) {
		super(crudables, viewNamesService);
	}

	public RemovePersistentEntityController(Crudables crudables) {
		super(crudables);
	}

	/**
	 * Removes on POST only, so that the request carries the CSRF token that a link from another site
	 * cannot send.
	 */
	@Transactional(readOnly = false)
	@RequestMapping(value = "/app/{type}/remove", method = RequestMethod.POST)
	public ModelAndView removePost(@PathVariable(value = "type") String type, @RequestParam(value = "id") String uid, ModelAndView modelAndView, RedirectAttributes redirectAttributes) {

		LOGGER.info(new StringBuilder("Process remove POST for type [").append(type).append("] and id [").append(uid).append("].").toString());
		Crudable<T> crudable = getCrud(type);
		modelAndView.addObject(TYPE_PARAMETER, type);

		ViewNamesResolverFactory namesResolverFactory = getViewNamesResolverFactory(crudable);
		RemoveFormProcessor<T> removeProcessor = crudable.modelFormFactory().getRemoveFormProcessor(crudable);
		ViewNamesResolveAllower resolveAllower = removeProcessor.getNamesResolveAllower();

		if (resolveAllower.allowResolveViewName()) {

			// Returns null for an unknown id, handled just below, instead of throwing.
			T entity = removeProcessor.findUniqueOrNullBy(uid);

			if (entity == null) {
				FormViewNamesResolver viewNamesResolver = namesResolverFactory.getRemoveViewNamesResolver();
				String viewName = viewNamesResolver.getFailure(null, namesResolverFactory, type, entity);
				modelAndView.setViewName(viewName);
				// Fills the not-found message by replacing the uppercased TYPE_PARAMETER
				// placeholder with the crudable's type name.
				String typeErrorMessage = ITEM_NOT_FOUND_MESSAGE.replace(TYPE_PARAMETER.toUpperCase(), crudable.type());
				redirectAttributes.addFlashAttribute(ERROR_MESSAGE, typeErrorMessage);
				return modelAndView;
			}

			Messages messages = new Messages();
			// Validation fills the messages; any message at all blocks the removal.
			removeProcessor.validate(messages, entity);

			FormViewNamesResolver removeNamesResolver = getViewNamesResolver(crudable);
			String viewName = null;

			if (!messages.hasMessages()) {
				// Pre-processing runs before processing, and both run only for an entity that
				// passed validation; neither gets a model.
				removeProcessor.preProcessItem(null, entity);
				removeProcessor.processItem(null, entity);
				viewName = removeNamesResolver.getSuccess(null, super.getViewNamesResolverFactory(crudable), type, entity);
			}
			else {
				// The validation messages are sent as a flash attribute so the failure view can
				// show them after a redirect.
				redirectAttributes.addFlashAttribute("messages", messages);
				viewName = removeNamesResolver.getFailure(null, super.getViewNamesResolverFactory(crudable), type, entity);
			}

			modelAndView.setViewName(viewName);
		}
		else {
			String viewName = resolveAllower.redirectToViewName(type, namesResolverFactory);
			modelAndView.setViewName(viewName);
		}

		return modelAndView;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected <H extends ViewNamesResolver> H getViewNamesResolver(ViewNamesResolverFactory namesResolverFactory) {
		return (H)namesResolverFactory.getRemoveViewNamesResolver();
	}

}
