package ar.com.weldevio.core.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Static access to the beans of the running Spring context. Declared as a bean, Spring hands it
 * the context it runs in.
 */
public class BeansLocator implements ApplicationContextAware {

	/**
	 * Static, so the last context handed in serves the whole class. Until Spring sets it, the
	 * getters throw NullPointerException.
	 */
	private static ApplicationContext applicationContext;

	/**
	 * @see org.springframework.context.ApplicationContextAware#setApplicationContext(org.springframework.context.ApplicationContext)
	 */
	@Override
	public void setApplicationContext(ApplicationContext context) {
		applicationContext = context;
	}

	/**
	 * @param name
	 *            a bean name
	 * @return true when the context holds a bean of that name
	 */
	public static boolean containsBean(String name) {
		// Returns false rather than failing when no context has been set yet.
		return applicationContext != null && applicationContext.containsBean(name);
	}

	/**
	 * @param type
	 *            a bean type
	 * @return true when the context holds a bean of that type
	 */
	public static boolean containsBean(Class<?> type) {
		return applicationContext != null && applicationContext.getBeanNamesForType(type).length > 0;
	}

	/**
	 * @param name
	 *            a bean name
	 * @return the bean of that name
	 */
	public static Object getBeanByName(String name) {
		// Spring throws NoSuchBeanDefinitionException when no bean has the name.
		return applicationContext.getBean(name);
	}

	/**
	 * @param type
	 *            a bean type
	 * @return the only bean of that type
	 */
	public static <T> T getBean(Class<T> type) {
		// Fails when no bean, or more than one bean, has the type.
		return applicationContext.getBean(type);
	}

}
