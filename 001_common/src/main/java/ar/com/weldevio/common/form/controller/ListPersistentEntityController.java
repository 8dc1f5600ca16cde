/*
 * Lists the entities of the type named in the URL, delegating the work to a list items processor
 * obtained from the crudable's model form factory. The processor's allower first decides whether
 * the list may be shown at all; if not, its redirect view is used. When it may, pre-processing,
 * processing and post-processing run in that order on one ModelAndView. The items the processing
 * step put under ITEMS_PARAMETER are read back and passed to post-processing.
 */
package ar.com.weldevio.common.form.controller;

import ar.com.weldevio.common.form.crudable.Crudable;
import ar.com.weldevio.common.form.crudable.Crudables;
import ar.com.weldevio.common.form.processor.ListItemsProcessor;
import ar.com.weldevio.common.form.service.ViewNamesResolver;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;
import ar.com.weldevio.common.form.util.ViewNamesResolveAllower;
import ar.com.weldevio.core.bean.PersistentEntity;

import java.util.Collection;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.servlet.ModelAndView;

@Controller
@Transactional(readOnly = false)
public class ListPersistentEntityController<T extends PersistentEntity> extends CrudableController<T> {

	private static final Logger LOGGER = Logger.getLogger(ListPersistentEntityController.class);

	public ListPersistentEntityController(Crudables crudables, ViewNamesResolverFactory viewNamesService) {
		super(crudables, viewNamesService);
	}

	public ListPersistentEntityController(Crudables crudables) {
		super(crudables);
	}

	@RequestMapping(value = "/app/{type}/list", method = RequestMethod.GET)
	public ModelAndView listGet(@PathVariable(value = "type") String type, WebRequest webRequest) {

		LOGGER.info(new StringBuilder("Listing persistent entities form type [").append(type).append("]").toString());

		ModelAndView modelAndView = new ModelAndView();
		Crudable<T> crudable = getCrud(type);
		ListItemsProcessor<T> listItemsProcessor = crudable.modelFormFactory().getListItemsProcessor(crudable);
		ViewNamesResolverFactory namesResolverFactory = super.getViewNamesResolverFactory(crudable);
		ViewNamesResolveAllower resolveAllower = listItemsProcessor.getNamesResolveAllower();

		// The allower can refuse the list, for example to redirect elsewhere. In that case none of
		// the processor steps run.
		if (resolveAllower.allowResolveViewName()) {
			ViewNamesResolver namesResolver = super.getViewNamesResolver(crudable);

			LOGGER.info(new StringBuilder("Pre processing list for type [").append(type).append("]").toString());

			listItemsProcessor.preProcessItems(namesResolverFactory, namesResolver, modelAndView, webRequest);

			LOGGER.info(new StringBuilder("Processing list for type [").append(type).append("]").toString());

			listItemsProcessor.process(namesResolverFactory, namesResolver, modelAndView, webRequest);

			// The items are read from the model after process has run, because that step is what
			// places them there.
			Collection<T> items = (Collection<T>)modelAndView.getModelMap().get(ITEMS_PARAMETER);

			// A missing items entry counts as 0 for the log, while post-processing still receives
			// null.
			int itemsSize = items != null ? items.size() : 0;

			LOGGER.info(new StringBuilder("Post processing list item [").append(itemsSize).append("] for type [").append(type).append("]").toString());

			listItemsProcessor.postProcessItems(items, namesResolverFactory, namesResolver, modelAndView, webRequest);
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
		return (H)namesResolverFactory.getListViewNamesResolver();
	}

}
