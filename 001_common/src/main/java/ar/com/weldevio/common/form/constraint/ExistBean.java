/*
 * Field constraint checked by ExistBeanValidator. Its extra attributes name the property to match
 * on (uid by default), a bean name (empty by default) and a bean type (Object by default).
 */
package ar.com.weldevio.common.form.constraint;

import ar.com.weldevio.common.form.validator.ExistBeanValidator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * Validacion de campo en base a existencia del bean. 
 */
@Constraint(validatedBy=ExistBeanValidator.class)
@Target({ ElementType.FIELD, ElementType.ANNOTATION_TYPE })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ExistBean {

	// This default is a plain text key without braces, so Bean Validation does not look it up as a
	// bundle parameter.
	String message() default "values.not.exists";
	Class<?>[] groups() default {};
	Class<? extends Payload>[] payload() default {};
	
	String byProperty() default "uid";
	String beanName() default "";
	Class<?> beanType() default Object.class;
	
}
