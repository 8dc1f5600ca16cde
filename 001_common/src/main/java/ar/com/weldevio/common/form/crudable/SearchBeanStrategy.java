package ar.com.weldevio.common.form.crudable;

import java.io.Serializable;
import java.util.Collection;

/**
 * Define the strategy to search models
 * 
 *
 * @param <T>
 */
public interface SearchBeanStrategy<T extends Serializable> {

	/**
	 * Returns the search result.
	 * 
	 * @return
	 */
	Collection<T> search();

}
