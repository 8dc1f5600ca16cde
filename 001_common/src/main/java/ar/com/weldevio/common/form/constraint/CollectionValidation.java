package ar.com.weldevio.common.form.constraint;

import ar.com.weldevio.common.form.validator.CollectionValidator;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.ConstraintValidator;
import javax.validation.Payload;
import javax.validation.constraints.Size;

/**
 * A collection's size must fit the size bounds, and each item must pass the item validator.
 */
@Constraint(validatedBy = CollectionValidator.class)
@Target({ ElementType.FIELD, ElementType.ANNOTATION_TYPE })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface CollectionValidation {

	// Written without braces, so Bean Validation takes it as literal text rather than a bundle key
	// to look up.
	String message() default "values.invalid";
	Class<?>[] groups() default {};
	Class<? extends Payload>[] payload() default {};

	// Only its min and max are read; as an annotation member it is not itself checked as a
	// constraint.
	Size size();

	/**
	 * The validator run on each item; it is initialized with this annotation.
	 */
	Class<? extends ConstraintValidator<Annotation, Object>> itemValidatorBy();

}
