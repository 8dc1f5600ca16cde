package ar.com.weldevio.common.event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections15.CollectionUtils;
import org.apache.log4j.Logger;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ApplicationContextEvent;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.ContextStartedEvent;

/**
 * Implementation of {@link ApplicationListener} which catch all events from application
 * context and add to the log each bean which comes from the each context.
 */
public class ApplicationEventHandler implements ApplicationListener<ApplicationContextEvent> {

	private static Logger LOGGER = Logger.getLogger(ApplicationEventHandler.class);
	
	/**
	 * Bean names keyed by context display name; a context seen in several refresh or start events
	 * accumulates its names again, so duplicates are possible.
	 */
	private Map<String, List<String>> beans = new HashMap<String, List<String>>();
	private List<String> beansOmmited = new ArrayList<String>();
	/**
	 * When null, intersections are only logged as warnings.
	 */
	private RuntimeException throwOnIntersection;

	/**
	 * If set, the intersection present on context will give a
	 * warning and this error will to throw.
	 * 
	 * @return {@link Throwable}
	 */
	public Throwable getThrowOnIntersection() {
		return throwOnIntersection;
	}
	
	/**
	 * Set a runtime exception to throw when an intersection is found.
	 * 
	 * @param throwOnIntersection {@link RuntimeException}
	 */
	public void setThrowOnIntersection(RuntimeException throwOnIntersection) {
		this.throwOnIntersection = throwOnIntersection;
	}
	
	/**
	 * List of bean names which will be ommited
	 * 
	 * @return List<{@link String}> beanNames
	 */
	public List<String> getBeansOmmited() {
		return beansOmmited;
	}
	
	/**
	 * Add a bean name to omit in the detection of intersections
	 * 
	 * @param beanName {@link String}
	 */
	public void addOmmitBean(String beanName) {
		getBeansOmmited().add(beanName);
	}
	
	/**
	 * Add beans names to omit in the detection of intersections
	 * 
	 * @param beanNames List<{@link String}>
	 */
	public void addOmmitBean(String ... beanNames) {
		if (beanNames != null) {
			addOmmitBean(Arrays.asList(beanNames));
		}
	}
	
	/**
	 * Add beans names to omit in the detection of intersections
	 * 
	 * @param beanNames List<{@link String}>
	 */
	public void addOmmitBean(Collection<String> beanNames) {
		for (String beanName : beanNames) {
			addOmmitBean(beanName);
		}
	}
	
	/**
	 * Check if has runtime exception for throw it.
	 * 
	 * @return boolean
	 */
	public boolean hasThrowOnIntersection() {
		if (getThrowOnIntersection() != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Every context event is logged, but only refresh and start events add beans; exact class
	 * equality means subclasses of those events are ignored.
	 */
	@Override
	public void onApplicationEvent(ApplicationContextEvent event) {
		ApplicationContext applicationContext = event.getApplicationContext();
		LOGGER.info(new StringBuilder().append("Aplication context [").append(applicationContext.getDisplayName()).append("] initialized.").toString());
		
		if (ContextRefreshedEvent.class.equals(event.getClass()) 
				|| ContextStartedEvent.class.equals(event.getClass())) {
			addBeans(applicationContext);
		}

		// Both reports run over all contexts collected so far, not just the one from this event.
		logContexts();
		logIntersectionBeans();
	}
	
	/**
	 * Every pair of contexts is compared; with three contexts A, B, C the pairs are A-B, A-C and
	 * B-C.
	 */
	protected void logIntersectionBeans() {
		LOGGER.debug("=====================================================================================");
		List<String> names = new ArrayList<String>(beans.keySet());

		for (int i = 0; i < names.size() - 1; i++) {
			for (int j = i + 1; j < names.size(); j++) {
				String nameI = names.get(i);
				List<String> beansI = beans.get(nameI);
				String nameII = names.get(j);
				List<String> beansII = beans.get(nameII);
				// The intersection is a new collection, so removing omitted names does not touch the
				// stored lists.
				Collection<String> intersectionIAndII = CollectionUtils.intersection(beansI, beansII);
				intersectionIAndII.removeAll(getBeansOmmited());
				String intersectionIAndIIString = Arrays.toString(intersectionIAndII.toArray());

				LOGGER.debug(new StringBuilder().append("Between contexts: [").append(nameI).append("] and [").append(nameII).append("].").toString());
				LOGGER.debug(new StringBuilder().append("Intersection beans: ").append(intersectionIAndIIString).toString());
				LOGGER.debug("=====================================================================================");

				//If it exist any intersection, a warning will be displayed in the log.
				if (!intersectionIAndII.isEmpty()) {
					LOGGER.warn(new StringBuilder().append("Spring beans ware found in two different contexts [").append(nameI).append(" and ").append(nameII).append("].").toString());
					LOGGER.warn(new StringBuilder().append("Spring Beans are [").append(intersectionIAndIIString).append("].").toString());
				
					// The first pair with a shared bean throws, which stops checking of the remaining
					// pairs and propagates out of onApplicationEvent.
					if (hasThrowOnIntersection()) {
						throw throwOnIntersection;
					}
				}
			}
		}

		LOGGER.debug("=====================================================================================");
	}

	protected void logContexts() {
		LOGGER.debug("=====================================================================================");
		for (String key : beans.keySet()) {
			List<String> beans = this.beans.get(key);
			LOGGER.debug(new StringBuilder().append("Context name: ").append(key).toString());
			LOGGER.debug(new StringBuilder().append("Beans loaded: ").append(Arrays.toString(beans.toArray())).toString());
			LOGGER.debug("=====================================================================================");
		}
	}

	protected void addBeans(ApplicationContext applicationContext) {
		String displayName = applicationContext.getDisplayName();
		String[] beanNames = applicationContext.getBeanDefinitionNames();
		List<String> beans = this.beans.get(displayName);

		if (beans != null) {
			beans.addAll(Arrays.asList(beanNames));
		} else {
			beans = new ArrayList<String>();
			beans.addAll(Arrays.asList(beanNames));
			this.beans.put(displayName, beans);
		}
	}
	
}
