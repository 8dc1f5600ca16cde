package ar.com.weldevio.common.form.crudable;

import ar.com.weldevio.common.form.crudable.validator.ImportableBeanValidator;
import ar.com.weldevio.common.util.Messages;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Additional info for every importable crudable. 
 * 
 *
 * @param <T> generic argument
 */
public class ImportableBean<T extends Serializable> {
	
	/**
	 * Strategy name that is used to calculate import behavior.
	 */
	private String importStrategyName;
	
	/**
	 * Imported crudable type
	 */
	private String type;
	
	/**
	 * Text that is shown to the user
	 */
	private String userText;
	
	/**
	 * Renderable that can be used to render bean<br> 
	 */
	private Renderable<T> renderable;

	/**
	 * Validators used on importable bean to validate current bean.
	 * 
	 * @see ImportableBeanValidator
	 * @see #addValidator(ImportableBeanValidator)
	 */
	private List<ImportableBeanValidator<T>> validators;
	
	/**
	 * Help strategy used to show additional information about each column
	 */
	private String helpStrategy;
	
	/**
	 * Help strategy used to show additional information about search form
	 */
	private String helpSearchStrategy;

	
	/**
	 * Creates a new instance of ImportableBean.
	 * 
	 * @param type type parameter
	 * @param importStrategyName import strategy name parameter
	 * @param userText user text parameter
	 * @param renderable renderable parameter
	 * @param validators validators parameter
	 */
	public ImportableBean(String type, String importStrategyName, 
			String userText, Renderable<T> renderable,
			ImportableBeanValidator<T>... validators) {
		// The list is created before addValidators runs, so addValidators always has a list to add
		// to.
		setValidators(new ArrayList<ImportableBeanValidator<T>>());
		setUserText(userText);
		setType(type);
		setImportStrategyName(importStrategyName);
		setRenderable(renderable);
		// A null or empty varargs array is ignored, so the list may stay empty.
		addValidators(validators);
	}
	

	/**
	 * @return helpStrategy
	 */
	public String getHelpStrategy() {
		return helpStrategy;
	}


	
	/**
	 * @param helpStrategy the helpStrategy to set
	 */
	public void setHelpStrategy(String helpStrategy) {
		this.helpStrategy = helpStrategy;
	}


	
	/**
	 * @return the helpSearchStrategy
	 */
	public String getHelpSearchStrategy() {
		return helpSearchStrategy;
	}


	
	/**
	 * @param helpSearchStrategy the helpSearchStrategy to set
	 */
	public void setHelpSearchStrategy(String helpSearchStrategy) {
		this.helpSearchStrategy = helpSearchStrategy;
	}


	/**
	 * @return validators
	 */
	public List<ImportableBeanValidator<T>> getValidators() {
		return validators;
	}

	/**
	 * @param validators the validators to set
	 */
	public void setValidators(List<ImportableBeanValidator<T>> validators) {
		this.validators = validators;
	}

	/**
	 * @return the importStrategyName
	 */
	public String getImportStrategyName() {
		return importStrategyName;
	}

	/**
	 * @param importStrategyName the importStrategyName to set
	 */
	public void setImportStrategyName(String importStrategyName) {
		this.importStrategyName = importStrategyName;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the userText
	 */
	public String getUserText() {
		return userText;
	}

	/**
	 * @param userText the userText to set
	 */
	public void setUserText(String userText) {
		this.userText = userText;
	}


	
	/**
	 * @return the renderable
	 */
	public Renderable<T> getRenderable() {
		return renderable;
	}


	
	/**
	 * @param renderable the renderable to set
	 */
	public void setRenderable(Renderable<T> renderable) {
		this.renderable = renderable;
	}
	
	
	/**
	 * @param object object parameter
	 * @return rendered object
	 */
	public String render(T object) {
		// Throws NullPointerException if no renderable was set.
		return this.getRenderable().render(object);
	}

	
	/**
	 * Add a validators to current collection of validators.
	 * 
	 * @param validators validators parameter
	 */
	public void addValidators(ImportableBeanValidator<T>... validators) {
		if(validators != null && validators.length > 0) {
			// Wraps the array without copying, then each element is appended one at a time.
			addValidators(Arrays.asList(validators));
		}
	}
	
	
	/**
	 * Add a validators to current collection of validators.
	 * 
	 * @param validators validators parameter
	 */
	public void addValidators(Collection<ImportableBeanValidator<T>> validators) {
		if(validators != null) {
			for(ImportableBeanValidator<T> importableBeanValidator: validators) {
				addValidator(importableBeanValidator);
			}
		}
	}
	
	
	/**
	 * Add a validator to current collection of validators.
	 * 
	 * @param validator validator parameter
	 */
	public void addValidator(ImportableBeanValidator<T> validator) {
		// Duplicates and null elements are accepted; a null validator fails only when validate
		// runs.
		getValidators().add(validator);
	}


	/**
	 * @return string draw pattern
	 */
	@Override
	public String toString() {
		return this.getUserText() + " (Strategy: "+getImportStrategyName()+" | Type: "+getType()+")";
	}


	/**
	 * Runs every validator over the bean.
	 * 
	 * @param messages messages parameter
	 * @param bean bean parameter
	 */
	public void validate(Messages messages, T bean) {
		// Validators run in the order they were added, all writing to the same messages object;
		// none stops the others.
		for(ImportableBeanValidator<T> validator: getValidators()) {
			validator.validate(messages, bean);
		}
	}
	
}
