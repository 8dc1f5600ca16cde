/*
 * Supplies a crudable whose service stores nothing, used by CrudableBuilder.buildCrud when neither
 * a service nor a DAO was set. Reads find nothing, and writes hand the input back unchanged.
 */
package ar.com.weldevio.common.form.crudable;

import ar.com.weldevio.common.form.service.GenericService;
import ar.com.weldevio.core.bean.PersistentEntity;

import java.util.ArrayList;
import java.util.Collection;

public class GenericEmptyCrudable<T extends PersistentEntity> 
	extends GenericServiceCrudable<T> {

	/**
	 * Creates a new instance of GenericEmptyCrudable.
	 * 
	 * @param type type of crud
	 */
	public GenericEmptyCrudable(String type) {
		super(type, createGenericService());
	}
	
	/**
	 * @return generic service
	 */
	protected static <T extends PersistentEntity> GenericService<T> createGenericService() {
		return new GenericService<T>() {
			
			@Override
			public Collection<T> findAll() {
				// A new empty list on each call, so a caller that adds to it changes nothing
				// shared.
				return new ArrayList<T>();
			}
			
			@Override
			public T findUniqueOrNullByCode(String code) {
				return null;
			}
			
			@Override
			public T persist(T entity) {
				// Nothing is stored; persist, remove and update all return their argument as it
				// is.
				return entity;
			}
			
			@Override
			public T remove(T entity) {
				return entity;
			}
			
			@Override
			public T update(T entity) {
				return entity;
			}
		};
	}

}
