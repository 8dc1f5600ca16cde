package ar.com.weldevio.common.form.crudable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps search strategies by name. Registering a name that already exists replaces the earlier
 * strategy, since entries go straight into a HashMap.
 */
public class SearchBeanStrategiesRegistry {

	@SuppressWarnings("unchecked")
	private Map<String, SearchBeanStrategy<Serializable>> strategies;

	public SearchBeanStrategiesRegistry() {
		strategies = new HashMap<String, SearchBeanStrategy<Serializable>>();
	}

	/**
	 * @return the strategies
	 */
	public Map<String, SearchBeanStrategy<Serializable>> getStrategies() {
		// Returns the live map, so callers that change it change this registry too.
		return this.strategies;
	}

	/**
	 * @param name
	 * @param strategy
	 */
	public void registerStrategy(String name, SearchBeanStrategy<Serializable> strategy) {
		getStrategies().put(name, strategy);
	}

	/**
	 * Returns if the strategy is registered
	 * 
	 * @param name
	 * @return
	 */
	public boolean containsStrategy(String name) {
		return getStrategies().containsKey(name);
	}

	/**
	 * Returns the strategy with name requested.
	 * 
	 * @param name
	 * @return
	 */
	public SearchBeanStrategy<Serializable> getStrategy(String name) {
		// Returns null when no strategy has that name.
		return getStrategies().get(name);
	}

}
