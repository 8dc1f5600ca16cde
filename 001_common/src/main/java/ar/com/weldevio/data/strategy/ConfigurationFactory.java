package ar.com.weldevio.data.strategy;

/**
 * Finds the data strategies by name.
 */
public interface ConfigurationFactory {

	/**
	 * @param name
	 *            a strategy name
	 * @return the strategy with that name, or null when there is none
	 */
	DataStrategy<?> getStrategy(String name);

}
