package ar.com.weldevio.core.util;

import ar.com.weldevio.data.strategy.ConfigurationFactory;
import ar.com.weldevio.data.strategy.DataStrategy;

/**
 * Core settings shared by the framework.
 */
public class CoreUtil {

	/**
	 * Finds a data strategy as the bean of the running Spring context that has its name.
	 */
	public static final ConfigurationFactory CONFIGURATION_FACTORY = name -> {
		// A null name or an unknown bean gives null instead of an exception.
		Object bean = name != null && BeansLocator.containsBean(name) ? BeansLocator.getBeanByName(name) : null;
		// A bean that exists but is not a DataStrategy also gives null.
		return bean instanceof DataStrategy ? (DataStrategy<?>) bean : null;
	};

	private CoreUtil() {
	}

}
