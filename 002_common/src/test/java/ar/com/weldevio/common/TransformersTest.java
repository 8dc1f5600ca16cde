/*
 * Tests ObjectTransformer implementations, each of which hands out a commons-collections
 * Transformer for a requested target class. The transform helper fetches the transformer for the
 * target and applies it to the input, so every assertion reads as source transformer, target
 * class, input and expected result. The expected-exception tests pin down inputs that must fail
 * rather than be coerced.
 */
package ar.com.weldevio.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ar.com.weldevio.common.converter.transformer.ObjectTransformer;
import ar.com.weldevio.common.converter.transformer.impl.BooleanTransformer;
import ar.com.weldevio.common.converter.transformer.impl.DoubleTransformer;
import ar.com.weldevio.common.converter.transformer.impl.IntegerTransformer;
import ar.com.weldevio.common.converter.transformer.impl.StringTransformer;

import org.apache.commons.collections15.Transformer;
import org.junit.Test;

/**
 * ObjectTransformer and the String, Integer, Double and Boolean transformers.
 */
public class TransformersTest {

	/**
	 * The cast is unchecked because the input and output types of the transformer returned for a
	 * class are not known at compile time.
	 */
	@SuppressWarnings("unchecked")
	private static <I> Object transform(ObjectTransformer transformer, Class<?> target, I input) {
		return ((Transformer<I, ?>) transformer.getTransformer(target)).transform(input);
	}

	@Test
	public void transformersConvertBetweenTypes() {
		// true becomes 1, 2.9 truncates to 2 rather than rounding, 1.7 becomes true, 42 becomes
		// '4' and 2 becomes false.
		assertEquals(1, transform(new BooleanTransformer(), Integer.class, true));
		assertEquals("false", transform(new BooleanTransformer(), String.class, false));
		assertEquals(2, transform(new DoubleTransformer(), Integer.class, 2.9d));
		assertEquals(true, transform(new DoubleTransformer(), Boolean.class, 1.7d));
		assertEquals('4', transform(new IntegerTransformer(), Character.class, 42));
		assertEquals(false, transform(new IntegerTransformer(), Boolean.class, 2));
		// No transformer is registered for the primitive int key, so null is returned.
		assertNull(new IntegerTransformer().getTransformer(Integer.TYPE));
	}

	@Test
	public void stringTransformerStripsLeadingAndTrailingZeros() {
		StringTransformer transformer = new StringTransformer();
		// Leading zeros are stripped, so "007" gives 7, and "000" still gives 0 under the
		// primitive int key.
		assertEquals(7, transform(transformer, Integer.class, "007"));
		assertEquals(0, transform(transformer, Integer.TYPE, "000"));
		assertEquals(100L, transform(transformer, Long.class, "100"));
		// "01.50" gives 1.5 and ".5" gives 0.5; all-zero texts such as "0.0" and "0.00" still give
		// zero, and exponents parse whether written with E or e.
		assertEquals(1.5d, transform(transformer, Double.class, "01.50"));
		assertEquals(0.5d, transform(transformer, Double.TYPE, ".5"));
		assertEquals(0d, transform(transformer, Double.class, "0.0"));
		assertEquals(0d, transform(transformer, Double.TYPE, "0.00"));
		assertEquals(0f, transform(transformer, Float.class, "0.0"));
		assertEquals(1.0E10d, transform(transformer, Double.class, String.valueOf(1.0E10d)));
		assertEquals(2.5E-20d, transform(transformer, Double.TYPE, "2.5e-20"));
		assertEquals(1.0E10f, transform(transformer, Float.class, "1.0E10"));
		// Character takes the first letter of "yes", and "1" is not read as a true value.
		assertEquals('y', transform(transformer, Character.class, "yes"));
		assertEquals(false, transform(transformer, Boolean.class, "1"));
	}

	@Test(expected = NumberFormatException.class)
	public void stringTransformerDoesNotTruncateDecimalsToIntegers() {
		// "1.0" must fail with NumberFormatException instead of being cut to 1.
		transform(new StringTransformer(), Integer.class, "1.0");
	}

	@Test(expected = NumberFormatException.class)
	public void stringTransformerRejectsAShortOutOfRange() {
		// 40000 is above the short maximum of 32767, so it fails rather than wrapping.
		transform(new StringTransformer(), Short.class, "40000");
	}

}
