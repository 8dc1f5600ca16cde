package ar.com.weldevio.common.form.factory;

import ar.com.weldevio.common.form.ItemForm;
import ar.com.weldevio.common.form.crudable.Crudable;
import ar.com.weldevio.common.form.processor.CreationFormProcessor;
import ar.com.weldevio.common.form.processor.EditionFormProcessor;
import ar.com.weldevio.common.form.processor.ListItemsProcessor;
import ar.com.weldevio.common.form.processor.PrepareCreationFormProcessor;
import ar.com.weldevio.common.form.processor.PrepareEditionFormProcessor;
import ar.com.weldevio.common.form.processor.RemoveFormProcessor;
import ar.com.weldevio.common.form.processor.ViewItemProcessor;
import ar.com.weldevio.core.bean.PersistentEntity;

import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.servlet.ModelAndView;

/**
 * Base factory that builds the CRUD processors for one Crudable. Subclasses override the hooks to
 * register editors, initialize forms or fill the model. By default every hook does nothing.
 */
public abstract class ModelFormFactory {

	/**
	 * Returns null by default. A subclass must override this before callers can use its result.
	 */
	public <T extends PersistentEntity> ItemForm<T> form() {
		return null;
	}

	/**
	 * Return the form creation handler for this factory.
	 * 
	 * @param crudable
	 *            The crudable
	 * @return the form creation handler for this factory.
	 */
	public <T extends PersistentEntity> PrepareCreationFormProcessor<T> getPrepareCreationFormProcessor(
			Crudable<T> crudable) {
		// Every getter returns a new processor on each call, bound to the given crudable. No
		// processor is cached or shared between requests.
		return new PrepareCreationFormProcessor<T>(crudable);
	}

	/**
	 * Return the form edition handler for this factory.
	 * 
	 * @param crudable
	 *            The crudable
	 * @return the form edition handler for this factory.
	 */
	public <T extends PersistentEntity> PrepareEditionFormProcessor<T> getPrepareEditionFormProcessor(
			Crudable<T> crudable) {
		return new PrepareEditionFormProcessor<T>(crudable);
	}

	/**
	 * Return the form creation handler for this factory.
	 * 
	 * @param crudable
	 *            The crudable
	 * @return the form creation handler for this factory.
	 */
	public <T extends PersistentEntity> CreationFormProcessor<T> getCreationFormProcessor(Crudable<T> crudable) {
		return new CreationFormProcessor<T>(crudable);
	}

	/**
	 * Return the form edition handler for this factory.
	 * 
	 * @param crudable
	 *            The crudable
	 * @return the form edition handler for this factory.
	 */
	public <T extends PersistentEntity> EditionFormProcessor<T> getEditionFormProcessor(Crudable<T> crudable) {
		return new EditionFormProcessor<T>(crudable);
	}

	/**
	 * Return the form removal handler for this factory.
	 * 
	 * @param crudable
	 *            The crudable
	 * @return the form removal handler for this factory.
	 */
	public <T extends PersistentEntity> RemoveFormProcessor<T> getRemoveFormProcessor(Crudable<T> crudable) {
		return new RemoveFormProcessor<T>(crudable);
	}

	/**
	 * Return the form listing items handler for this factory.
	 * 
	 * @param crudable
	 *            The crudable
	 * @return the form listing items handler for this factory.
	 */
	public <T extends PersistentEntity> ListItemsProcessor<T> getListItemsProcessor(Crudable<T> crudable) {
		return new ListItemsProcessor<T>(crudable);
	}

	/**
	 * Return the form viewing item handler for this factory.
	 * 
	 * @param crudable
	 *            The crudable
	 * @return the form viewing item handler for this factory.
	 */
	public <T extends PersistentEntity> ViewItemProcessor<T> getViewItemProcessor(Crudable<T> crudable) {
		return new ViewItemProcessor<T>(crudable);
	}

	/**
	 * Override this to register property editors, such as the date or code editors, on the request
	 * binder.
	 */
	public void initBinder(WebDataBinder binder) {
		// Do nothing
	}

	/**
	 * Hook that runs on a form before it is used. By default it leaves the form unchanged.
	 */
	public <T extends PersistentEntity> void initializeForm(ItemForm<T> itemForm) {
		// Do nothing
	}

	/**
	 * Hook that adds extra model entries, such as dropdown options, to the view. By default it
	 * adds nothing.
	 */
	public <T extends PersistentEntity> void buildModelForm(ItemForm<T> itemForm, ModelAndView modelAndView) {
		// Do nothing
	}

}
