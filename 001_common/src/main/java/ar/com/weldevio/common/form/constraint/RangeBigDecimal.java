/*
 * Declares a field-level constraint checked by RangeBigDecimalValidator; the bounds come from a
 * nested Hibernate Validator Range instead of attributes of its own.
 */
package ar.com.weldevio.common.form.constraint;

import ar.com.weldevio.common.form.validator.RangeBigDecimalValidator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

import org.hibernate.validator.constraints.Range;

/**
 * A decimal value must lie within the range bounds, both included.
 */
@Constraint(validatedBy = RangeBigDecimalValidator.class)
@Target({ ElementType.FIELD, ElementType.ANNOTATION_TYPE })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface RangeBigDecimal {

	String message() default "values.out.of.range";
	Class<?>[] groups() default {};
	Class<? extends Payload>[] payload() default {};

	// Range defaults to a min of 0 and a max of Long.MAX_VALUE, so a use such as @Range(max = 10)
	// also sets a lower bound of 0.
	Range range();

}
