/*
 * Declares a class-level constraint checked by PasswordsNotEqualValidator; both field names are
 * attributes with defaults, so forms that name their properties otherwise can still reuse it.
 */
package ar.com.weldevio.common.form.constraint;

import ar.com.weldevio.common.form.util.FormConsts;
import ar.com.weldevio.common.form.validator.PasswordsNotEqualValidator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * The password and its verification must be equal; the violation is put on the verification.
 */
@Constraint(validatedBy = PasswordsNotEqualValidator.class)
@Target({ ElementType.TYPE, ElementType.ANNOTATION_TYPE })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PasswordsNotEqual {

	// Wrapped in braces so that the constant is looked up as a message bundle key.
	String message() default "{" + FormConsts.PASSWORDS_NOT_EQUALS + "}";
	Class<?>[] groups() default {};
	Class<? extends Payload>[] payload() default {};

	String passwordFieldName() default FormConsts.PASSWORD_ATTRIBUTE;

	// Must name a field of the annotated class; the validator reads the value by this name.
	String passwordVerificationFieldName() default "passwordVerification";

}
