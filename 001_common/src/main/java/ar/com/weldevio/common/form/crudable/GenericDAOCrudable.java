/*
 * Wraps a GenericDAO as a GenericService so a DAO-backed crudable can reuse every part of
 * GenericServiceCrudable, with each service call sent to the matching DAO method.
 */
package ar.com.weldevio.common.form.crudable;

import ar.com.weldevio.common.form.service.GenericService;
import ar.com.weldevio.core.bean.PersistentEntity;
import ar.com.weldevio.core.dao.generic.GenericDAO;

import java.util.Collection;

public class GenericDAOCrudable<T extends PersistentEntity> extends GenericServiceCrudable<T> {
	
	/**
	 * Creates a new instance of GenericDAOCrudable.
	 * 
	 * @param type type of crud
	 * @param dao dao parameter
	 */
	public GenericDAOCrudable(String type, GenericDAO<T, String> dao) {
		// The adapter comes from a static method because nothing that needs the instance can run
		// before the super call.
		super(type, createGenericService(dao));
	}
	
	
	/**
	 * @param dao dao parameter
	 * @return generic service
	 * 
	 */
	protected static <T extends PersistentEntity> GenericService<T> createGenericService(final GenericDAO<T, String> dao) {
		return new GenericService<T>() {
			
			@Override
			public Collection<T> findAll() {
				return dao.findAll();
			}

			@Override
			public T findUniqueOrNullByCode(String code) {
				return dao.findUniqueOrNullByCode(code);
			}

			@Override
			public T persist(T entity) {
				return dao.persist(entity);
			}

			@Override
			public T remove(T entity) {
				// The delete call yields nothing to pass on, so the entity that was given is
				// returned.
				dao.delete(entity);
				return entity;
			}

			@Override
			public T update(T entity) {
				// Update maps to merge and returns whatever the DAO's merge gives back.
				return dao.merge(entity);
			}
		};
	}

}
