/*
 * Declares a field-level constraint checked by FilesSizeValidator, which Bean Validation
 * initializes with this annotation so it can read the nested Size bounds.
 */
package ar.com.weldevio.common.form.constraint;

import ar.com.weldevio.common.form.validator.FilesSizeValidator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;
import javax.validation.constraints.Size;

/**
 * The number of uploaded files that are not empty must fit the size bounds.
 */
@Constraint(validatedBy = FilesSizeValidator.class)
@Target({ ElementType.FIELD, ElementType.ANNOTATION_TYPE })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface FilesSize {

	// The braces make Bean Validation resolve this as a message bundle key instead of showing it
	// as literal text.
	String message() default "{uploadfilesform.messages.files.invalid.size}";
	Class<?>[] groups() default {};
	Class<? extends Payload>[] payload() default {};

	Size size();

}
