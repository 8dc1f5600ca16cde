/*
 * Converts a Boolean into another wrapper type or a String by looking up a Transformer, by target
 * class, in a static map that every instance shares. The constructor fills that map, so lookups
 * made before the first instance is built find nothing and getTransformer returns null. Each later
 * construction replaces the same eight entries with fresh ones. Numeric targets use 1 for true and
 * 0 for false, and only boxed classes are keys, so a lookup with a primitive class such as
 * int.class also returns null.
 */
package ar.com.weldevio.common.converter.transformer.impl;

import ar.com.weldevio.common.converter.transformer.ObjectTransformer;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections15.Transformer;

/**
 * {@link ObjectTransformer} for Boolean values
 *
 */
public class BooleanTransformer implements ObjectTransformer {

    /**
     * Transformers Map
     */
    public static Map<Class<?>, Transformer<Boolean, ? extends Object>> TRANSFORMERS = new HashMap<Class<?>, Transformer<Boolean, ? extends Object>>();

    /**
     * Constructor, fills the shared transformers map
     */
    public BooleanTransformer() {
        // Integer
        BooleanTransformer.TRANSFORMERS.put(Integer.class, new Transformer<Boolean, Integer>() {

            @Override
            public Integer transform(final Boolean object) {
                // The argument is unboxed, so this entry expects a non-null Boolean: true gives 1
                // and false gives 0.
                return object ? 1 : 0;
            }
        });
        // Long
        BooleanTransformer.TRANSFORMERS.put(Long.class, new Transformer<Boolean, Long>() {

            @Override
            public Long transform(final Boolean object) {
                return object ? 1l : 0l;
            }
        });
        // Double
        BooleanTransformer.TRANSFORMERS.put(Double.class, new Transformer<Boolean, Double>() {

            @Override
            public Double transform(final Boolean object) {
                return object ? 1d : 0d;
            }
        });
        // Short
        BooleanTransformer.TRANSFORMERS.put(Short.class, new Transformer<Boolean, Short>() {

            @Override
            public Short transform(final Boolean object) {
                return (short) (object ? 1 : 0);
            }
        });
        // Boolean
        BooleanTransformer.TRANSFORMERS.put(Boolean.class, new Transformer<Boolean, Boolean>() {

            @Override
            public Boolean transform(final Boolean object) {
                // This is the only entry here that maps a null argument, to false, instead of
                // unboxing it.
                return object != null ? object : false;
            }
        });
        // Character
        BooleanTransformer.TRANSFORMERS.put(Character.class, new Transformer<Boolean, Character>() {

            @Override
            public Character transform(final Boolean object) {
                // Returns the digit characters rather than the char codes 1 and 0, so true gives
                // '1'.
                return object ? '1' : '0';
            }
        });
        // String
        BooleanTransformer.TRANSFORMERS.put(String.class, new Transformer<Boolean, String>() {

            @Override
            public String transform(final Boolean object) {
                // Gives the text "true" or "false".
                return object.toString();
            }
        });
        // Float
        BooleanTransformer.TRANSFORMERS.put(Float.class, new Transformer<Boolean, Float>() {

            @Override
            public Float transform(final Boolean object) {
                return object ? 1f : 0f;
            }
        });
    }

    /**
     * @see ar.com.weldevio.common.converter.transformer.ObjectTransformer#getTransformer(java.lang.Class)
     */
    @Override
    public Transformer<Boolean, ? extends Object> getTransformer(final Class<?> clazz) {
        // Returns null for any class the constructor did not register, for example int.class or
        // Byte.class.
        return BooleanTransformer.TRANSFORMERS.get(clazz);
    }
}
