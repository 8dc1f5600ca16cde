package ar.com.weldevio.common.form.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Anotacion que indica en un parametro un listado de {@link LocalBeanBuilder} utilizados para crear al menos un bean local visual.
 * Util para {@link ModelAndView} que agrupa info de mucha relacion con uno solo. Se usa para enviar las colecciones a los select combox, etc.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
@Documented
public @interface BuildersCreation {
	/** {@link BuilderCreation} a utilizar */
	BuilderCreation[] values();
}
