package ar.com.weldevio.common.event;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.context.event.ContextClosedEvent;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.support.GenericApplicationContext;

/**
 * Bean names shared between contexts.
 */
public class ApplicationEventHandlerTest {

	private static GenericApplicationContext context(String name, String... beans) {
		GenericApplicationContext context = new GenericApplicationContext();
		context.setDisplayName(name);
		for (String bean : beans) {
			context.registerBean(bean, Object.class);
		}
		return context;
	}

	/**
	 * Three contexts where only contexts a and b of them share a bean; every choice of the pair is
	 * tried, so the pair is also one that is not next to each other.
	 */
	@Test
	public void aBeanSharedByAnyTwoContextsIsFound() {
		int[][] pairs = { { 0, 1 }, { 0, 2 }, { 1, 2 } };
		for (int[] pair : pairs) {
			ApplicationEventHandler handler = new ApplicationEventHandler();
			IllegalStateException shared = new IllegalStateException();
			handler.setThrowOnIntersection(shared);
			// Every context registers "common", so only "shared" tells the pair apart.
			handler.addOmmitBean("common");
			int found = 0;
			for (int i = 0; i < 3; i++) {
				boolean inPair = i == pair[0] || i == pair[1];
				GenericApplicationContext context = inPair ? context("context" + i, "common", "shared") : context("context" + i, "common");
				try {
					handler.onApplicationEvent(new ContextRefreshedEvent(context));
				} catch (IllegalStateException e) {
					found++;
				}
			}
			// found > 0 only asks that the shared bean is detected at least once for each pair.
			assertTrue("pair " + pair[0] + "-" + pair[1], found > 0);
		}
	}

	@Test
	public void onlyRefreshAndStartEventsAddBeans() {
		ApplicationEventHandler handler = new ApplicationEventHandler();
		handler.setThrowOnIntersection(new IllegalStateException());
		// Nothing is caught here, so the test fails if the refresh after the closed event throws.
		handler.onApplicationEvent(new ContextClosedEvent(context("first", "shared")));
		handler.onApplicationEvent(new ContextRefreshedEvent(context("second", "shared")));
	}

}
