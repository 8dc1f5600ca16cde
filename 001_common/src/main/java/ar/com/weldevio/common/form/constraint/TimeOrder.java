/*
 * Class-level constraint checked by TimeOrderValidator. It names two properties of the validated
 * type, startTime and endTime by default, and its message key refers to the start being later than
 * the end.
 */
package ar.com.weldevio.common.form.constraint;

import ar.com.weldevio.common.form.validator.TimeOrderValidator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

@Constraint(validatedBy={TimeOrderValidator.class})
@Target({ ElementType.TYPE, ElementType.ANNOTATION_TYPE })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TimeOrder {

	String message() default "{timeOrder.messages.startTime.greaterThan.endTime}";
	Class<?>[] groups() default {};
	Class<? extends Payload>[] payload() default {};
	
	// Override these two attributes when the validated type names its time fields differently.
	String startTimeProperty() default "startTime";
	String endTimeProperty() default "endTime";
	
}
