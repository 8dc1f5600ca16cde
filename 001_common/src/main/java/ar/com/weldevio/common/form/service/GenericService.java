/*
 * Contract for listing, finding by code, persisting, updating and removing entities of one
 * persistent type.
 */
package ar.com.weldevio.common.form.service;

import ar.com.weldevio.core.bean.PersistentEntity;

import java.util.Collection;

public interface GenericService<T extends PersistentEntity> {
	public Collection<T> findAll();
	public T findUniqueOrNullByCode(String code);
	public T persist(T item);
	public T update(T item);
	public T remove(T item);	
}
