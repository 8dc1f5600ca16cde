package ar.com.weldevio.common.form.constraint;

import ar.com.weldevio.common.form.util.FormConsts;
import ar.com.weldevio.common.form.validator.PasswordNotEmptyValidator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * Once the trigger field holds a value, the password must not be empty; the violation is put on
 * the password.
 */
@Constraint(validatedBy = PasswordNotEmptyValidator.class)
@Target({ ElementType.TYPE, ElementType.ANNOTATION_TYPE })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PasswordNotEmpty {

	String message() default "{" + FormConsts.PASSWORD_NOT_EMPTY + "}";
	Class<?>[] groups() default {};
	Class<? extends Payload>[] payload() default {};

	// Name of a field of the validated bean, inherited ones included; there is no default, so each
	// use must give it.
	String triggerFieldName();

	// Also the property the violation is reported on.
	String passwordFieldName() default FormConsts.PASSWORD_ATTRIBUTE;

}
