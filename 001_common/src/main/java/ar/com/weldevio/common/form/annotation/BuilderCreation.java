package ar.com.weldevio.common.form.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Anotacion que indica en un parametro un {@link LocalBeanBuilder} utilizado para crear un bean local adicional solo visual.
 * Util para {@link ModelAndView} que agrupa info de mucha relacion con uno solo. Se usa para enviar las coleciones a los select combox y otros.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
@Documented
public @interface BuilderCreation {
	/** Referencia del nombre que contiene el listado contra el ModelAndView */
	String[] modelNames();
	/** Nombre del bean contra el cual se actua */
	String beanName() default ""; 
	/** Nombre del {@link LocalBeanBuilder} */
	String builder();
	/** true por default. Indica si se remueven las propiedades del {@link ModelAndView} utilizadas en esta anotacion al terminar la ejecucion */
	boolean removeSource() default true;
}
