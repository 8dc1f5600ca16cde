package ar.com.weldevio.common.form.crudable.validator;

import ar.com.weldevio.common.util.Messages;

import java.io.Serializable;

/**
 * Implementations add errors to the messages rather than throwing, so several validators can
 * report on the same bean.
 */
public interface ImportableBeanValidator<T extends Serializable> {

	/**
	 * Validate if the bean has all required properties to be imported.
	 * 
	 * @param messages
	 *            the validation errors
	 * @param importableBean
	 *            the bean
	 */
	void validate(Messages messages, T importableBean);

}
