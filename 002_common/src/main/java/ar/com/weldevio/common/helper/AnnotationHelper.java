package ar.com.weldevio.common.helper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;

import org.apache.commons.collections15.CollectionUtils;
import org.apache.commons.collections15.Predicate;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Static-only helpers over reflection annotations; the single-element checks treat a null class,
 * method or field as not annotated instead of throwing.
 */
public class AnnotationHelper {
	
	private static Logger logger = Logger.getLogger(AnnotationHelper.class);  
	
	/**
	 * Constructor.
	 */
	private AnnotationHelper() {
		
	}
	public static void setLogLevel(Level logLevel) {
		logger.setLevel(logLevel);
	}
	/**
	 * Determina si la clase posee la anotación indicada.
	 * 
	 * @param clazz
	 * @param annotation
	 * @return
	 */
	public static boolean hasAnnotation(Class<?> clazz, Class<? extends Annotation> annotation) {
		return clazz != null && clazz.isAnnotationPresent(annotation);
	}
	/**
	 * Determina si el método posee la anotación indicada.
	 * 
	 * @param method
	 * @param annotation
	 * @return
	 */
	public static boolean hasAnnotation(Method method, Class<? extends Annotation> annotation) {
		return method != null && method.isAnnotationPresent(annotation);
	}
	/**
	 * Determina si el campo posee la anotación indicada.
	 * 
	 * @param field
	 * @param annotation
	 * @return
	 */
	public static boolean hasAnnotation(Field field, Class<? extends Annotation> annotation) {
		return field != null && field.isAnnotationPresent(annotation);
	}
	/**
	 * Determina si la clase tiene todas las anotaciones indicadas.
	 * @param clazz
	 * @param annotations
	 * @return
	 */
	public static boolean hasAnnotations(Class<?> clazz, Collection<Class<? extends Annotation>> annotations) {
		// Starts true, so an empty collection reports true; the loop never stops early and checks
		// every annotation. A null collection throws.
		boolean hasAnnotations = true;
		for (Class<? extends Annotation> annotation : annotations) {
			hasAnnotations = hasAnnotation(clazz, annotation) && hasAnnotations;
		}
		return hasAnnotations; 
	}
	/**
	 * Determina si posee o no la anotación indicada.
	 * 
	 * @param methods
	 * @param annotation
	 * @return
	 */
	public static boolean hasAnnotation(Method[] methods, Class<? extends Annotation> annotation) {
		// An empty array gives false. After a match, the flag skips further reflective lookups,
		// but the loop still walks the whole array. Null elements count as not annotated.
		boolean hasAnnotation = false;
		for (Method m : methods) {
			if(!hasAnnotation && hasAnnotation(m, annotation)) {
				hasAnnotation = true;
			}
		}
		return hasAnnotation;
	}
	/**
	 * Indica si tiene como máximo una instancia de la anotación indicada. 
	 * 
	 * @param fields
	 * @param annotation
	 * @return
	 */
	public static boolean hasOnlyOneAnnotationInstance(Field[] fields, Class<? extends Annotation> annotation) {
		// Passes 1 as maxQuantity, so zero or one annotated field is accepted and two or more give
		// false.
		return hasAnnotationAtMost(fields, annotation, 1);
	}
	/**
	 * Indica si tiene como máximo una instancia de la anotación indicada. 
	 * 
	 * @param methods
	 * @param annotation
	 * @return
	 */
	public static boolean hasOnlyOneAnnotationInstance(Method[] methods, Class<? extends Annotation> annotation) {
		return hasAnnotationAtMost(methods, annotation, 1);
	}
	/**
	 * Indica si la cantidad de instancias de la anotación indicada no supera maxQuantity. 
	 * 
	 * @param methods
	 * @param annotation
	 * @param maxQuantity
	 * @return
	 */
	public static boolean hasAnnotationAtMost(Method[] methods, Class<? extends Annotation> annotation, int maxQuantity) {
		// True when no more than maxQuantity methods carry the annotation. An empty array or no
		// matches always passes, and a negative maxQuantity never does; e.g. 3 annotated methods
		// with maxQuantity 2 gives false.
		int actualQuantity = 0;
		for (Method m : methods) {
			if(hasAnnotation(m, annotation)) {
				actualQuantity++;
			}
		}
		return actualQuantity <= maxQuantity;
	}
	/**
	 * Indica si la cantidad de instancias de la anotación indicada no supera maxQuantity. 
	 * 
	 * @param fields
	 * @param annotation
	 * @param maxQuantity
	 * @return
	 */
	public static boolean hasAnnotationAtMost(Field[] fields, Class<? extends Annotation> annotation, int maxQuantity) {
		// Same counting rule as the method overload: count <= maxQuantity, with null elements not
		// counted.
		int actualQuantity = 0;
		for (Field f : fields) {
			if(hasAnnotation(f, annotation)) {
				actualQuantity++;
			}
		}
		return actualQuantity <= maxQuantity;
	}
	/**
	 * Determina si posee o no la anotación indicada.
	 * 
	 * @param fields
	 * @param annotation
	 * @return
	 */
	public static boolean hasAnnotation(Field[] fields, Class<? extends Annotation> annotation) {
		boolean hasAnnotation = false;
		for (Field f : fields) {
			if(!hasAnnotation && hasAnnotation(f, annotation)) {
				hasAnnotation = true;
			}
		}
		return hasAnnotation;
	}
	/**
	 * Obtiene la anotación de la clase de entrada.
	 * 
	 * @param clazz
	 * @param annotationClass
	 * @return
	 */
	public static <T extends Annotation> T getAnnotation(Class<?> clazz, Class<T> annotationClass) {
		// Returns null both for a null class and for a class without the annotation.
		T annotation = null;
		if(hasAnnotation(clazz, annotationClass)) {
			annotation = clazz.getAnnotation(annotationClass);
		}
		return annotation;
	}
	/**
	 * Determina si el método tiene la anotación indicada.
	 * Si no la tiene, se evalúa la anotación en la clase clazz.
	 * 
	 * @param method
	 * @param clazz
	 * @param annotationClass
	 * @return
	 */
	public static <T extends Annotation> boolean isAnnotationPresent(Method method, Class<?> clazz, Class<T> annotationClass) {
		// True when either the method or the class carries the annotation, following the lookup
		// order of the three-argument getAnnotation.
		T annotation = getAnnotation(method, clazz, annotationClass);
		return annotation != null;
	}
	
	/**
	 * Obtiene la anotación del método de entrada.
	 * 
	 * @param method
	 * @param annotationClass
	 * @return
	 */
	public static <T extends Annotation> T getAnnotation(Method method, Class<T> annotationClass) {
		// Unlike the class overload, a null method is not guarded here and throws
		// NullPointerException.
		return method.isAnnotationPresent(annotationClass) ? method.getAnnotation(annotationClass) : null;
	}
	/**
	 * Obtiene la anotación del campo de entrada.
	 * 
	 * @param field
	 * @param annotationClass
	 * @return
	 */
	public static <T extends Annotation> T getAnnotation(Field field, Class<T> annotationClass) {
		return field.isAnnotationPresent(annotationClass) ? field.getAnnotation(annotationClass) : null;
	}
	/**
	 * Obtiene la anotación annotationClass del método; si el método no la tiene, se obtiene de la clase claz.
	 * 
	 * @param method
	 * @param claz
	 * @param annotationClass
	 * @return
	 */
	public static <T extends Annotation> T getAnnotation(Method method, Class<?> claz, Class<T> annotationClass) {
		// The method-level annotation wins; the class is consulted only when the method lacks it,
		// and a null claz then yields null.
		T methodAnnotation = getAnnotation(method, annotationClass);
		if(methodAnnotation != null) {
			return methodAnnotation;
		}
		return getAnnotation(claz, annotationClass);
	}
	/**
	 * Busca la primera anotación que sea asignable al tipo indicado.
	 * 
	 * @param annotations
	 * @param type
	 * @return
	 */
	public static <T extends Annotation> T getAnnotation(Collection<Annotation> annotations, final Class<T> type) {
		// Matches on the runtime class of each annotation instance, which implements the
		// annotation interface, so passing that interface as type finds it. The result is the
		// first match in iteration order, or null when none matches.
		return (T) CollectionUtils.find(annotations, new Predicate<Annotation>() {

			@Override
			public boolean evaluate(Annotation annotation) {
				return type.isAssignableFrom(annotation.getClass());
			}
		});
	}
	/**
	 * Obtiene el primer método de la clase que posee la anotación annotationClass.
	 * 
	 * @param objectClass
	 * @param annotationClass
	 * @return
	 */
	public static <T extends Annotation> Method getMethodWithAnnotation(Class<?> objectClass, Class<T> annotationClass) {
		// "First" follows whatever order ReflectionHelper returns; a null or empty result gives
		// null.
		Method[] methods = ReflectionHelper.getAllMethodWith(annotationClass, objectClass); 
		return methods != null && methods.length > 0 ? methods[0] : null;
	}
}
