package ar.com.weldevio.common.form.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Anotacion que permite especificar como es obtenido el servicio {@link Crudable} dentro de
 * un {@link Controller}. 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
@Documented
public @interface CrudableDef {

	// Name used to look up the Crudable; required defaults to true.
	String value();
	boolean required() default true;
	
}
