package ar.com.weldevio.core.dao.generic;

import java.io.Serializable;
import java.util.Collection;

/**
 * Data access of one entity type; the application hands in the implementations.
 *
 * @param <T>
 *            the entity type
 * @param <ID>
 *            the identifier type
 */
public interface GenericDAO<T, ID extends Serializable> {

	/**
	 * @return every entity
	 */
	Collection<T> findAll();

	/**
	 * @param code
	 *            the entity's unique code
	 * @return the entity with that code, or null
	 */
	T findUniqueOrNullByCode(String code);

	/**
	 * @param property
	 *            the name of a property of the entity
	 * @param value
	 *            the value looked for
	 * @return the entity whose property holds the value, or null
	 */
	Object findUniqueOrNull(String property, String value);

	/**
	 * @param entity
	 *            a new entity
	 * @return the stored entity
	 */
	T persist(T entity);

	/**
	 * @param entity
	 *            a changed entity
	 * @return the stored entity
	 */
	T merge(T entity);

	/**
	 * @param entity
	 *            the entity to remove
	 */
	void delete(T entity);

}
