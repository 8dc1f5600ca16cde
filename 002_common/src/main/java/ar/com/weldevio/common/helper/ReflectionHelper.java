package ar.com.weldevio.common.helper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Reflection helpers that reach private and inherited members; failures are unchecked.
 */
public class ReflectionHelper {

	private ReflectionHelper() {
	}

	/**
	 * @param object
	 *            the object to read
	 * @param fieldName
	 *            the name of a field declared by the object's class or one of its superclasses
	 * @return the field's value
	 */
	public static Object getFieldValue(Object object, String fieldName) {
		// The loop walks up to Object. Superclass getDeclaredFields() is the only way to reach
		// inherited private fields.
		for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				if (field.getName().equals(fieldName)) {
					return getFieldValue(object, field);
				}
			}
		}
		// An unknown name is a caller error, not a reflection failure, so this is not an
		// IllegalStateException.
		throw new IllegalArgumentException("Field [" + fieldName + "] not found in [" + object.getClass().getName() + "].");
	}

	/**
	 * @param object
	 *            the object to read
	 * @param field
	 *            the field to read, even a private one
	 * @return the field's value
	 */
	public static Object getFieldValue(Object object, Field field) {
		try {
			// Without this, private and protected fields throw IllegalAccessException.
			field.setAccessible(true);
			return field.get(object);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException("Cannot read field [" + field.getName() + "].", e);
		}
	}

	/**
	 * @param type
	 *            a class with a constructor without arguments
	 * @return a new instance of the class
	 */
	public static Object createObject(Class<?> type) {
		try {
			return type.getDeclaredConstructor().newInstance();
		} catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
			throw new IllegalStateException("Cannot create an instance of [" + type.getName() + "].", e);
		}
	}

	/**
	 * @param annotation
	 *            the annotation looked for
	 * @param type
	 *            the class whose fields, its superclasses' included, are searched
	 * @return the fields carrying the annotation, never null
	 */
	public static Field[] getAllFieldWith(Class<? extends Annotation> annotation, Class<?> type) {
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> current = type; current != null; current = current.getSuperclass()) {
			for (Field field : current.getDeclaredFields()) {
				if (field.isAnnotationPresent(annotation)) {
					fields.add(field);
				}
			}
		}
		return fields.toArray(new Field[fields.size()]);
	}

	/**
	 * @param annotation
	 *            the annotation looked for
	 * @param type
	 *            the class whose methods, its superclasses' included, are searched
	 * @return the methods carrying the annotation, the class's own first, never null
	 */
	public static Method[] getAllMethodWith(Class<? extends Annotation> annotation, Class<?> type) {
		List<Method> methods = new ArrayList<Method>();
		for (Class<?> current = type; current != null; current = current.getSuperclass()) {
			for (Method method : current.getDeclaredMethods()) {
				if (method.isAnnotationPresent(annotation)) {
					methods.add(method);
				}
			}
		}
		return methods.toArray(new Method[methods.size()]);
	}

}
