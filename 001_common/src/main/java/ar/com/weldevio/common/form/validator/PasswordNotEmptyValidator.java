/*
 * Checks a whole bean: initialize copies both field names from the annotation, and isValid reads
 * their values through getFieldValue, failing only when the trigger is filled and the password is
 * not.
 */
package ar.com.weldevio.common.form.validator;

import ar.com.weldevio.common.form.constraint.PasswordNotEmpty;
import ar.com.weldevio.common.helper.StringHelper;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * Class-level check that the password is filled once the trigger field is.
 */
public class PasswordNotEmptyValidator extends AbstractValidator implements ConstraintValidator<PasswordNotEmpty, Object> {

	private String triggerFieldName;

	private String passwordFieldName;

	@Override
	public void initialize(PasswordNotEmpty constraintAnnotation) {
		triggerFieldName = constraintAnnotation.triggerFieldName();
		passwordFieldName = constraintAnnotation.passwordFieldName();
	}

	@Override
	public boolean isValid(Object value, ConstraintValidatorContext context) {
		// Both named fields must hold strings, since any other type makes this cast throw.
		String trigger = (String) getFieldValue(value, triggerFieldName);
		String password = (String) getFieldValue(value, passwordFieldName);
		if (StringHelper.isEmpty(trigger) || StringHelper.isNotEmpty(password)) {
			return true;
		}
		// Otherwise the default bean-level violation would be reported as well as the one put on
		// the password.
		context.disableDefaultConstraintViolation();
		addValidationError(passwordFieldName, context);
		return false;
	}

}
