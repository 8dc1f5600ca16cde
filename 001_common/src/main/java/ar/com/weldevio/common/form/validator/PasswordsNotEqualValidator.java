/*
 * Checks a whole bean: initialize copies both field names from the annotation, and isValid
 * compares the two values read through getFieldValue, reporting a mismatch on the verification
 * field instead of on the bean.
 */
package ar.com.weldevio.common.form.validator;

import ar.com.weldevio.common.form.constraint.PasswordsNotEqual;

import java.util.Objects;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * Class-level check that the password and its verification are equal.
 */
public class PasswordsNotEqualValidator extends AbstractValidator implements ConstraintValidator<PasswordsNotEqual, Object> {

	private String passwordFieldName;

	private String passwordVerificationFieldName;

	@Override
	public void initialize(PasswordsNotEqual constraintAnnotation) {
		passwordFieldName = constraintAnnotation.passwordFieldName();
		passwordVerificationFieldName = constraintAnnotation.passwordVerificationFieldName();
	}

	@Override
	public boolean isValid(Object value, ConstraintValidatorContext context) {
		Object password = getFieldValue(value, passwordFieldName);
		Object passwordVerification = getFieldValue(value, passwordVerificationFieldName);
		// Objects.equals treats two nulls as equal, so a form with neither field set passes, while
		// null against an empty string fails.
		if (Objects.equals(password, passwordVerification)) {
			return true;
		}
		context.disableDefaultConstraintViolation();
		addValidationError(passwordVerificationFieldName, context);
		return false;
	}

}
