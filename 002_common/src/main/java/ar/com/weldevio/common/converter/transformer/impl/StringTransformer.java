/*
 * Parses a String into a number, Boolean, Character or String, using a Transformer picked from a
 * static map keyed by target class. All instances share that map and each constructor call refills
 * it, so lookups made before any instance exists return null. Boxed and primitive keys are both
 * registered for int, long, double, short, boolean and char, with identical logic, so callers may
 * look up either form; Float has only the boxed key. Each numeric entry first passes the text
 * through StringHelper.replaceAllFirst with "0", then through replaceAllAtLast only when the
 * result holds a '.', and returns zero when what remains is empty.
 */
package ar.com.weldevio.common.converter.transformer.impl;

import ar.com.weldevio.common.converter.transformer.ObjectTransformer;
import ar.com.weldevio.common.helper.StringHelper;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections15.Transformer;

/**
 * {@link ObjectTransformer} for String values
 *
 */
public class StringTransformer implements ObjectTransformer {

    /**
     * Transformers map
     */
    public static Map<Class<?>, Transformer<String, ? extends Object>> TRANSFORMERS = new HashMap<Class<?>, Transformer<String, ? extends Object>>();

    /**
     * Constructor, fills the shared {@link String} transformers map
     */
    public StringTransformer() {
        // Integer
        StringTransformer.TRANSFORMERS.put(Integer.class, new Transformer<String, Integer>() {

            @Override
            public Integer transform(final String string) {
                String auxiliarString = StringHelper.replaceAllFirst(string, "0", "");
                if (StringHelper.containsCharacter(auxiliarString, '.')) {
                    auxiliarString = StringHelper.replaceAllAtLast(auxiliarString, "0", "");
                }
                // When StringHelper.isEmpty reports the remaining text empty, the entry returns 0
                // instead of calling Integer.valueOf, which throws on empty text. Otherwise
                // Integer.valueOf accepts only an optional sign and decimal digits, so remaining
                // text holding a '.', or beyond the int range such as "2147483648", throws
                // NumberFormatException.
                return !StringHelper.isEmpty(auxiliarString) ? Integer.valueOf(auxiliarString).intValue() : 0;
            }
        });
        // Integer
        StringTransformer.TRANSFORMERS.put(Integer.TYPE, new Transformer<String, Integer>() {

            @Override
            public Integer transform(final String string) {
                String auxiliarString = StringHelper.replaceAllFirst(string, "0", "");
                if (StringHelper.containsCharacter(auxiliarString, '.')) {
                    auxiliarString = StringHelper.replaceAllAtLast(auxiliarString, "0", "");
                }
                // Repeats the boxed Integer steps under int.class so that primitive targets
                // resolve too.
                return !StringHelper.isEmpty(auxiliarString) ? Integer.valueOf(auxiliarString).intValue() : 0;
            }
        });
        // Long
        StringTransformer.TRANSFORMERS.put(Long.class, new Transformer<String, Long>() {

            @Override
            public Long transform(final String string) {
                String auxiliarString = StringHelper.replaceAllFirst(string, "0", "");
                if (StringHelper.containsCharacter(auxiliarString, '.')) {
                    auxiliarString = StringHelper.replaceAllAtLast(auxiliarString, "0", "");
                }
                // Long.valueOf rejects text beyond the long range, for example
                // "9223372036854775808", with NumberFormatException.
                return !StringHelper.isEmpty(auxiliarString) ? Long.valueOf(auxiliarString).longValue() : 0;
            }
        });
        // Long
        StringTransformer.TRANSFORMERS.put(Long.TYPE, new Transformer<String, Long>() {

            @Override
            public Long transform(final String string) {
                String auxiliarString = StringHelper.replaceAllFirst(string, "0", "");
                if (StringHelper.containsCharacter(auxiliarString, '.')) {
                    auxiliarString = StringHelper.replaceAllAtLast(auxiliarString, "0", "");
                }
                // Repeats the boxed Long steps under long.class.
                return !StringHelper.isEmpty(auxiliarString) ? Long.valueOf(auxiliarString).longValue() : 0l;
            }
        });
        // Double
        StringTransformer.TRANSFORMERS.put(Double.class, new Transformer<String, Double>() {

            @Override
            public Double transform(final String string) {
                String auxiliarString = StringHelper.replaceAllFirst(string, "0", "");
                // Trailing zeros of an exponent, as in "1.0E10", are part of the value.
                if (StringHelper.containsCharacter(auxiliarString, '.') && !StringHelper.containsCharacter(auxiliarString.toUpperCase(), 'E')) {
                    auxiliarString = StringHelper.replaceAllAtLast(auxiliarString, "0", "");
                }
                // A lone "." is treated as no value and gives 0, because Double.valueOf(".")
                // throws NumberFormatException. Any other text that Double.valueOf cannot parse
                // still throws.
                return !StringHelper.isEmpty(auxiliarString) && !".".equals(auxiliarString) ? Double.valueOf(auxiliarString).doubleValue() : 0;
            }
        });
        // Double
        StringTransformer.TRANSFORMERS.put(Double.TYPE, new Transformer<String, Double>() {

            @Override
            public Double transform(final String string) {
                String auxiliarString = StringHelper.replaceAllFirst(string, "0", "");
                // Trailing zeros of an exponent, as in "1.0E10", are part of the value.
                if (StringHelper.containsCharacter(auxiliarString, '.') && !StringHelper.containsCharacter(auxiliarString.toUpperCase(), 'E')) {
                    auxiliarString = StringHelper.replaceAllAtLast(auxiliarString, "0", "");
                }
                // Repeats the boxed Double steps under double.class, including the exponent and
                // lone "." checks.
                return !StringHelper.isEmpty(auxiliarString) && !".".equals(auxiliarString) ? Double.valueOf(auxiliarString).doubleValue() : 0;
            }
        });
        // Short
        StringTransformer.TRANSFORMERS.put(Short.class, new Transformer<String, Short>() {

            @Override
            public Short transform(final String string) {
                String auxiliarString = StringHelper.replaceAllFirst(string, "0", "");
                if (StringHelper.containsCharacter(auxiliarString, '.')) {
                    auxiliarString = StringHelper.replaceAllAtLast(auxiliarString, "0", "");
                }
                // Short.valueOf parses instead of narrowing, so "40000" throws
                // NumberFormatException rather than wrapping.
                return !StringHelper.isEmpty(auxiliarString) ? Short.valueOf(auxiliarString).shortValue() : (short) 0;
            }
        });
        // Short
        StringTransformer.TRANSFORMERS.put(Short.TYPE, new Transformer<String, Short>() {

            @Override
            public Short transform(final String string) {
                String auxiliarString = StringHelper.replaceAllFirst(string, "0", "");
                if (StringHelper.containsCharacter(auxiliarString, '.')) {
                    auxiliarString = StringHelper.replaceAllAtLast(auxiliarString, "0", "");
                }
                // Repeats the boxed Short steps under short.class.
                return !StringHelper.isEmpty(auxiliarString) ? Short.valueOf(auxiliarString).shortValue() : (short) 0;
            }
        });
        // Boolean
        StringTransformer.TRANSFORMERS.put(Boolean.class, new Transformer<String, Boolean>() {

            @Override
            public Boolean transform(final String string) {
                // Boolean.valueOf gives true only for "true" in any letter case, such as "TRUE";
                // "yes", "1" and null give false. No StringHelper pass is applied here.
                return Boolean.valueOf(string);
            }
        });
        // Boolean
        StringTransformer.TRANSFORMERS.put(Boolean.TYPE, new Transformer<String, Boolean>() {

            @Override
            public Boolean transform(final String string) {
                // Same result as the boxed Boolean entry, registered under boolean.class.
                return Boolean.valueOf(string);
            }
        });
        // Character
        StringTransformer.TRANSFORMERS.put(Character.class, new Transformer<String, Character>() {

            @Override
            public Character transform(final String string) {
                // Keeps only the first character, so "abc" gives 'a'. Text that
                // StringHelper.isEmpty reports as empty gives a space rather than null.
                return !StringHelper.isEmpty(string) ? string.charAt(0) : ' ';
            }
        });
        // Character
        StringTransformer.TRANSFORMERS.put(Character.TYPE, new Transformer<String, Character>() {

            @Override
            public Character transform(final String string) {
                // Same result as the boxed Character entry, registered under char.class.
                return !StringHelper.isEmpty(string) ? string.charAt(0) : ' ';
            }
        });
        // String
        StringTransformer.TRANSFORMERS.put(String.class, new Transformer<String, String>() {

            @Override
            public String transform(final String string) {
                // String.toString returns the string itself, so the same instance comes back.
                return string.toString();
            }
        });
        // Float
        StringTransformer.TRANSFORMERS.put(Float.class, new Transformer<String, Float>() {

            @Override
            public Float transform(final String string) {
                String auxiliarString = StringHelper.replaceAllFirst(string, "0", "");
                // Trailing zeros of an exponent, as in "1.0E10", are part of the value.
                if (StringHelper.containsCharacter(auxiliarString, '.') && !StringHelper.containsCharacter(auxiliarString.toUpperCase(), 'E')) {
                    auxiliarString = StringHelper.replaceAllAtLast(auxiliarString, "0", "");
                }
                // Uses the same steps and lone "." check as the Double entries, but parses with
                // Float.valueOf, which rounds to float precision, so "16777217" gives 1.6777216E7.
                return !StringHelper.isEmpty(auxiliarString) && !".".equals(auxiliarString) ? Float.valueOf(auxiliarString).floatValue() : 0;
            }
        });
    }

    /**
     * @see ar.com.weldevio.common.converter.transformer.ObjectTransformer#getTransformer(java.lang.Class)
     */
    @Override
    public Transformer<String, ? extends Object> getTransformer(final Class<?> clazz) {
        // Returns null for classes with no entry, for example Byte.class or Object.class.
        return StringTransformer.TRANSFORMERS.get(clazz);
    }
}
