/*
 * Converts a Double into other wrapper types, some primitive classes, or a String, through a
 * static map of Transformers that is keyed by target class and shared by all instances. The
 * constructor fills the map, so lookups find nothing until one instance exists, and each new
 * instance replaces the entries. Besides the boxed keys, the map holds the int, long, float and
 * double primitive classes, whose entries repeat the logic of their boxed counterparts. The short,
 * boolean and char primitive classes have no entries.
 */
package ar.com.weldevio.common.converter.transformer.impl;

import ar.com.weldevio.common.converter.transformer.ObjectTransformer;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections15.Transformer;

/**
 * {@link ObjectTransformer} for Double values
 *
 */
public class DoubleTransformer implements ObjectTransformer {

    /**
     * Transformers Map
     */
    public static Map<Class<?>, Transformer<Double, ? extends Object>> TRANSFORMERS = new HashMap<Class<?>, Transformer<Double, ? extends Object>>();

    /**
     * Constructor, fills the shared transformers map
     */
    public DoubleTransformer() {
        // Integer
        DoubleTransformer.TRANSFORMERS.put(Integer.class, new Transformer<Double, Integer>() {

            @Override
            public Integer transform(final Double object) {
                // Truncates toward zero, so 2.9 gives 2 and -2.9 gives -2. Values beyond the int
                // range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
                return object.intValue();
            }
        });
        // Long
        DoubleTransformer.TRANSFORMERS.put(Long.class, new Transformer<Double, Long>() {

            @Override
            public Long transform(final Double object) {
                // Truncates toward zero like the int entry, clamping at the long range.
                return object.longValue();
            }
        });
        // Double
        DoubleTransformer.TRANSFORMERS.put(Double.class, new Transformer<Double, Double>() {

            @Override
            public Double transform(final Double object) {
                return object;
            }
        });
        // Short
        DoubleTransformer.TRANSFORMERS.put(Short.class, new Transformer<Double, Short>() {

            @Override
            public Short transform(final Double object) {
                // Narrows the way a (short) cast does, going through int first, so 70000.0 becomes
                // 4464 instead of failing.
                return object.shortValue();
            }
        });
        // Boolean
        DoubleTransformer.TRANSFORMERS.put(Boolean.class, new Transformer<Double, Boolean>() {

            @Override
            public Boolean transform(final Double object) {
                // Tests the truncated value, so 1.7 gives true while 2.0 and 0.5 give false.
                return object.intValue() == 1;
            }
        });
        DoubleTransformer.TRANSFORMERS.put(Character.class, new Transformer<Double, Character>() {

            @Override
            public Character transform(final Double object) {
                // Takes the first character of the decimal text, so 3.5 gives '3', 12.0 gives '1'
                // and -1.0 gives '-'.
                return String.valueOf(object).charAt(0);
            }
        });
        DoubleTransformer.TRANSFORMERS.put(String.class, new Transformer<Double, String>() {

            @Override
            public String transform(final Double object) {
                return object.toString();
            }
        });

        DoubleTransformer.TRANSFORMERS.put(Float.class, new Transformer<Double, Float>() {

            @Override
            public Float transform(final Double object) {
                // Rounds to the nearest float, so precision beyond about seven significant digits
                // is lost.
                return object.floatValue();
            }
        });
        // Integer
        DoubleTransformer.TRANSFORMERS.put(Integer.TYPE, new Transformer<Double, Integer>() {

            @Override
            public Integer transform(final Double object) {
                // Registered under int.class so primitive int targets resolve to the same
                // truncating conversion.
                return object.intValue();
            }
        });
        // Registered under float.class, with the same rounding as the boxed Float entry.
        DoubleTransformer.TRANSFORMERS.put(Float.TYPE, new Transformer<Double, Float>() {

            @Override
            public Float transform(final Double object) {
                return object.floatValue();
            }
        });
        // Registered under double.class; returns the argument unchanged.
        DoubleTransformer.TRANSFORMERS.put(Double.TYPE, new Transformer<Double, Double>() {

            @Override
            public Double transform(final Double object) {
                return object;
            }
        });
        // Registered under long.class, with the same truncation as the boxed Long entry.
        DoubleTransformer.TRANSFORMERS.put(Long.TYPE, new Transformer<Double, Long>() {

            @Override
            public Long transform(final Double object) {
                return object.longValue();
            }
        });

    }

    /**
     * @see ar.com.weldevio.common.converter.transformer.ObjectTransformer#getTransformer(java.lang.Class)
     */
    @Override
    public Transformer<Double, ? extends Object> getTransformer(final Class<?> clazz) {
        // Returns null for an unregistered class such as short.class or Byte.class.
        return DoubleTransformer.TRANSFORMERS.get(clazz);
    }
}
