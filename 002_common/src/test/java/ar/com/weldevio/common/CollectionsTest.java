/*
 * Exercises the common library's collection-like utilities with JUnit tests that each build their
 * own inputs and share no state: a key-value result seeded from an insertion-ordered map and then
 * extended with more pairs, a builder that splits items into numbered pages, Asserts methods that
 * throw either the exception they are handed or a CommonException, and counters that merge
 * repeated beans into one entry with a count.
 */
package ar.com.weldevio.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ar.com.weldevio.common.exception.CommonException;
import ar.com.weldevio.common.keyValue.impl.KeyValueImpl;
import ar.com.weldevio.common.keyValue.impl.KeyValueResultImpl;
import ar.com.weldevio.common.pagination.ItemsPage;
import ar.com.weldevio.common.pagination.PagesList;
import ar.com.weldevio.common.pagination.PagesListBuilder;
import ar.com.weldevio.common.util.Asserts;
import ar.com.weldevio.common.util.BeansCounterList;
import ar.com.weldevio.common.util.BeansCounterMap;
import ar.com.weldevio.common.util.DateUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Key-value results, pagination, asserts and bean counters.
 */
public class CollectionsTest {

	@Test
	public void keyValueResultFindsTheFirstEntryOfAKey() {
		// A LinkedHashMap keeps "a" before "b", and the key order asserted by findAllKeys and
		// toString below depends on that insertion order.
		Map<String, String> properties = new LinkedHashMap<String, String>();
		properties.put("a", "1");
		properties.put("b", "2");
		KeyValueResultImpl result = new KeyValueResultImpl(properties);
		// A second "a" is kept as a separate pair rather than replacing the first, so the size
		// becomes 3 while getResultFor still answers the first value, "1".
		result.addKeyValue(new KeyValueImpl("a", "3"));
		assertEquals("1", result.getResultFor("a"));
		assertEquals(Long.valueOf(3), result.resultSize());
		assertEquals(Arrays.asList("a", "b", "a"), result.findAllKeys());
		// Only the first "a" pair is removed, so the later "3" becomes the answer and toString
		// lists b before a; an absent key such as "z" gives false.
		assertTrue(result.removeKeyValue("a"));
		assertEquals("3", result.getResultFor("a"));
		assertEquals("'b'='2';'a'='3';", result.toString());
		assertFalse(result.removeKeyValue("z"));
	}

	@Test
	public void pagesSplitTheItems() {
		// Five items at two per page give [1,2], [3,4] and [5]; pages are numbered from 1, so page
		// 0 and page 4 give null and -1 is not a page.
		PagesList<Integer> pages = new PagesListBuilder<Integer>().items(1, 2, 3, 4, 5).itemsPerPage(2).buildPagesList();
		assertEquals(3, pages.getTotalPages());
		assertEquals(Arrays.asList(5), pages.getPage(3).getItems());
		assertNull(pages.getPage(4));
		assertNull(pages.getPage(0));
		assertFalse(pages.hasPage(-1));
		// Resizing regroups the same five items at four per page into [1,2,3,4] and [5], two
		// pages.
		pages.resize(4);
		assertEquals(2, pages.getTotalPages());
		// Unlike getPage, the array from buildItemsPages is indexed from 0; its second page holds
		// only 3, and reading past its items gives null instead of throwing.
		ItemsPage<Integer>[] built = new PagesListBuilder<Integer>().items(Arrays.asList(1, 2, 3)).itemsPerPage(2).buildItemsPages();
		assertEquals(2, built.length);
		assertEquals(Integer.valueOf(3), built[1].getItemAt(0));
		assertNull(built[1].getItemAt(1));
	}

	@Test
	public void assertsThrowTheirException() {
		Asserts.equalsArray(new Integer[] { 1, 2 }, new Integer[] { 1, 2 }, "equal");
		Asserts.assertDateTime(DateUtil.createDate(2024, 3, 5, 10, 20, 0), 2024, 3, 5, 10, 20);
		IllegalStateException given = new IllegalStateException();
		try {
			// The exception is checked by identity, so isTrue must throw the very instance given
			// rather than a new one of the same type.
			Asserts.isTrue(false, given);
			throw new AssertionError("a false condition passed");
		} catch (IllegalStateException e) {
			assertTrue(given == e);
		}
		try {
			// The String overload throws CommonException carrying that text as its message.
			Asserts.notEmptyCollection(Collections.emptyList(), "empty");
			throw new AssertionError("an empty collection passed");
		} catch (CommonException e) {
			assertEquals("empty", e.getMessage());
		}
	}

	@Test(expected = CommonException.class)
	public void assertsCompareArraysByPosition() {
		// Arrays are compared position by position, so the same elements in another order fail.
		Asserts.equalsArray(new Integer[] { 1, 2 }, new Integer[] { 2, 1 }, "order");
	}

	@Test
	public void beanCountersCountRepeatedBeans() {
		BeansCounterList<String> list = new BeansCounterList<String>();
		// From "a", "b", "a", "a" come two counters; "a" starts at 1 and gains 2 more for a count
		// of 3.
		list.addBeans(Arrays.asList("a", "b", "a", "a"));
		assertEquals(2, list.getList().size());
		assertEquals(3, list.getBeanCounter("a").getCount());
		assertFalse(list.containsBean("c"));
		BeansCounterMap<String, String> map = new BeansCounterMap<String, String>();
		// Under one key the first value stays as the bean and the second only raises the count to
		// 2.
		map.addKeyBeanValues("k", Arrays.asList("first", "second"));
		assertEquals("first", map.getValue("k").getBean());
		assertEquals(2, map.getValue("k").getCount());
	}

}
