package ar.com.weldevio.common.form.constraint;

import ar.com.weldevio.common.form.validator.ValuesNotEmptyValidator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * Of the named string properties, no more than atLeast may be empty; with two properties and the
 * default, at least one of them must be filled.
 */
@Constraint(validatedBy = ValuesNotEmptyValidator.class)
@Target({ ElementType.TYPE, ElementType.ANNOTATION_TYPE })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ValuesNotEmpty {

	// Written without braces, so it is taken as literal text rather than a bundle key.
	String message() default "values.not.empty";
	Class<?>[] groups() default {};
	Class<? extends Payload>[] payload() default {};

	// Names of string fields of the validated bean, inherited ones included.
	String[] properties();

	int atLeast() default 1;

}
