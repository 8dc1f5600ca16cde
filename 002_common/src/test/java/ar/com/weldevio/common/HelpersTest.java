/*
 * Tests the annotation, bundle, collection, number and template helpers. The nested Marked
 * annotation is placed only on members of Base, so any lookup that starts from Child must climb to
 * the superclass to find it. The bundle test swaps the JVM default locale and restores it in a
 * finally block so that other tests keep their own locale.
 */
package ar.com.weldevio.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ar.com.weldevio.common.helper.AnnotationHelper;
import ar.com.weldevio.common.helper.BundlesHelper;
import ar.com.weldevio.common.helper.CollectionHelper;
import ar.com.weldevio.common.helper.NumberHelper;
import ar.com.weldevio.common.helper.TemplatesHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;

/**
 * The annotation, bundle, collection, number and template helpers.
 */
public class HelpersTest {

	/**
	 * RUNTIME retention is required for reflection to see Marked at all; with the default CLASS
	 * retention every lookup below would find nothing.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	@interface Marked {
	}

	static class Base {
		@Marked
		private String secret;

		@Marked
		protected void mark() {
		}
	}

	/**
	 * Child declares only the unannotated plain(), so every Marked hit reached through Child comes
	 * from Base.
	 */
	static class Child extends Base {
		void plain() {
		}
	}

	@Test
	public void annotationHelperSeesInheritedMembers() throws Exception {
		// The protected mark() of Base is found starting from Child, while an annotation that no
		// member carries gives null rather than an exception.
		Method method = AnnotationHelper.getMethodWithAnnotation(Child.class, Marked.class);
		assertEquals("mark", method.getName());
		assertTrue(AnnotationHelper.hasAnnotation(Base.class.getDeclaredFields(), Marked.class));
		assertTrue(AnnotationHelper.isAnnotationPresent(Child.class.getDeclaredMethod("plain"), Base.class, Retention.class) == false);
		assertNull(AnnotationHelper.getMethodWithAnnotation(Child.class, Test.class));
		// With a limit of 0 the answer is false, because Base has one marked method.
		assertFalse(AnnotationHelper.hasAnnotationAtMost(Base.class.getDeclaredMethods(), Marked.class, 0));
	}

	@Test
	public void bundlesAndTemplatesAreLookedUpByLocaleFolder() {
		Locale locale = Locale.getDefault();
		// The folder of bundles and templates follows the default locale, e.g.
		// templates/es_AR/mail.vm; finally restores the previous locale even when an assertion
		// fails.
		Locale.setDefault(new Locale("es", "AR"));
		try {
			assertEquals("Hola", BundlesHelper.getString("bundles", "greetings", "hello"));
			// A missing key comes back as the key itself, and as a one-element array holding it.
			assertEquals("missing", BundlesHelper.getString("bundles", "greetings", "missing"));
			assertArrayEquals(new String[] { "missing" }, BundlesHelper.getStringArray("bundles", "greetings", "missing"));
			assertEquals("templates/es_AR/mail.vm", TemplatesHelper.getTemplatePath("mail", "templates"));
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void collectionHelperCountsNullsAsEmpty() {
		// A null collection counts as size 0 instead of throwing.
		assertEquals(Integer.valueOf(0), CollectionHelper.getSizeFromCollection(null));
		assertEquals(Integer.valueOf(5), CollectionHelper.sumSize(new Object[3], null, 2));
		assertTrue(CollectionHelper.convertTo((Object[]) null).isEmpty());
		assertEquals(Arrays.asList(1, 2, 3), CollectionHelper.union(Arrays.asList(1, 2), Arrays.asList(3)));
		assertFalse(CollectionHelper.hasEntities(new Object[0], 0L));
	}

	@Test
	public void numberHelperTellsPairsAboveFloatPrecision() {
		assertTrue(NumberHelper.isPair(4));
		assertTrue(NumberHelper.isNotPair(7));
		// 33554433 is 2^25 + 1, which a float cannot hold exactly and would round to an even
		// value; it must still be reported odd, while the long 33554434 is even.
		assertFalse(NumberHelper.isPair(33554433));
		assertTrue(NumberHelper.isPair(33554434L));
		// A negative odd number is expected to count as odd too.
		assertTrue(NumberHelper.isNotPair(-3));
		assertTrue(NumberHelper.isBetween(5.9, 1, 5));
		// Four digits are asked for, so the result stays below 10000.
		assertTrue(NumberHelper.randomNumber(4) < 10000);
	}

}
