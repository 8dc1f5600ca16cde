/*
 * Converts an Integer into other wrapper types or a String through a static, shared map of
 * Transformers keyed by boxed target class. The map is filled when an instance is constructed.
 * Before that, and for any primitive class, getTransformer returns null. The Short, Character and
 * Float conversions go through the number's decimal text, so they parse that text instead of
 * casting the value.
 */
package ar.com.weldevio.common.converter.transformer.impl;

import ar.com.weldevio.common.converter.transformer.ObjectTransformer;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections15.Transformer;

/**
 * {@link ObjectTransformer} for Integer values
 *
 */
public class IntegerTransformer implements ObjectTransformer {

	/**
	 * Transformers Map
	 */
	public static Map<Class<?>, Transformer<Integer, ? extends Object>> TRANSFORMERS = new HashMap<Class<?>, Transformer<Integer, ? extends Object>>();

	/**
	 * Constructor, fills the shared transformers map
	 */
	public IntegerTransformer() {
		// Integer
		IntegerTransformer.TRANSFORMERS.put(Integer.class, new Transformer<Integer, Integer>() {

			@Override
			public Integer transform(final Integer object) {
				// Unboxes the argument and reboxes the same value.
				return object.intValue();
			}
		});
		// Long
		IntegerTransformer.TRANSFORMERS.put(Long.class, new Transformer<Integer, Long>() {

			@Override
			public Long transform(final Integer object) {
				return object.longValue();
			}
		});
		// Double
		IntegerTransformer.TRANSFORMERS.put(Double.class, new Transformer<Integer, Double>() {

			@Override
			public Double transform(final Integer object) {
				return object.doubleValue();
			}
		});
		// Short
		IntegerTransformer.TRANSFORMERS.put(Short.class, new Transformer<Integer, Short>() {

			@Override
			public Short transform(final Integer object) {
				// Parses the decimal text instead of casting, so 40000 throws
				// NumberFormatException rather than wrapping to -25536.
				return Short.valueOf(String.valueOf(object));
			}
		});
		// Boolean
		IntegerTransformer.TRANSFORMERS.put(Boolean.class, new Transformer<Integer, Boolean>() {

			@Override
			public Boolean transform(final Integer object) {
				// Only exactly 1 maps to true; 0, 2 and -1 all give false.
				return object.intValue() == 1 ? Boolean.TRUE : false;
			}
		});
		// Character
		IntegerTransformer.TRANSFORMERS.put(Character.class, new Transformer<Integer, Character>() {

			@Override
			public Character transform(final Integer object) {
				// Takes the first character of the decimal text, so 42 gives '4' and -5 gives '-'.
				return String.valueOf(object).charAt(0);
			}
		});
		// String
		IntegerTransformer.TRANSFORMERS.put(String.class, new Transformer<Integer, String>() {
			@Override
			public String transform(final Integer object) {
				return object.toString();
			}
		});

		IntegerTransformer.TRANSFORMERS.put(Float.class, new Transformer<Integer, Float>() {

			@Override
			public Float transform(final Integer object) {
				// Parses the decimal text and rounds to the nearest float, so 16777217 becomes
				// 1.6777216E7.
				return Float.valueOf(object.toString());
			}
		});
	}

	/**
	 * @see ar.com.weldevio.common.converter.transformer.ObjectTransformer#getTransformer(java.lang.Class)
	 */
    @Override
    public Transformer<Integer, ? extends Object> getTransformer(final Class<?> clazz) {
		// Returns null for unregistered classes, including every primitive class.
		return IntegerTransformer.TRANSFORMERS.get(clazz);
	}
}
