package ar.com.weldevio.common.form.validator;

import ar.com.weldevio.common.helper.ReflectionHelper;

import javax.validation.ConstraintValidatorContext;

/**
 * Base of the constraint validators: reads the validated bean's properties and reports a
 * violation on one of them.
 */
public abstract class AbstractValidator {

	/**
	 * @param bean
	 *            the validated bean
	 * @param field
	 *            the name of a field of the bean, inherited ones included
	 * @return the field's value
	 */
	protected Object getFieldValue(Object bean, String field) {
		return ReflectionHelper.getFieldValue(bean, field);
	}

	/**
	 * Reports the constraint's message on the given property.
	 * 
	 * @param property
	 *            the property the violation is put on
	 * @param context
	 *            the validation context
	 */
	protected void addValidationError(String property, ConstraintValidatorContext context) {
		// The violation goes on the property node instead of the bean, so the form shows it beside
		// that field. Callers disable the default violation first, or a bean-level one is reported
		// too.
		context.buildConstraintViolationWithTemplate(context.getDefaultConstraintMessageTemplate())
				.addPropertyNode(property).addConstraintViolation();
	}

}
