package ar.com.weldevio.common.form.crudable;

import ar.com.weldevio.common.form.exception.CrudableTypeNotFoundException;
import ar.com.weldevio.common.form.factory.ModelFormFactory;
import ar.com.weldevio.common.form.factory.ModelViewFactory;
import ar.com.weldevio.common.form.factory.impl.NullModelFormFactory;
import ar.com.weldevio.common.form.service.GenericService;
import ar.com.weldevio.core.bean.PersistentEntity;
import ar.com.weldevio.core.dao.generic.GenericDAO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Aggregates crudables. 
 * 
 */
public class Crudables {

	/**
	 * Held in a HashSet, so order is not stable; index lookups below depend on iteration order.
	 */
	private Set<Crudable<PersistentEntity>> crudables;
	
	
	/**
	 * Creates a new instance of Crudables.
	 */
	public Crudables() {
		crudables = new HashSet<Crudable<PersistentEntity>>();
	}
	
	
	/**
	 * @return crudables
	 */
	public Set<Crudable<PersistentEntity>> getCrudables() {
		// Returns the live set, so callers can change the registry directly.
		return crudables;
	}

	
	/**
	 * Add a crud backed by a DAO.
	 * 
	 * @param type type parameter
	 * @param dao dao parameter
	 * @param modelFormFactory model form factory parameter
	 * @param modelViewFactory model view factory parameter 
	 * @param importableBean importable bean parameter
	 */
	public <T extends PersistentEntity> void addCrud(String type, GenericDAO<T, String> dao, ModelFormFactory modelFormFactory, 
			ModelViewFactory modelViewFactory, ImportableBean<T> importableBean) {
		// Unlike the builder, this path never sets a view names service, so it stays null.
		GenericDAOCrudable<T> serviceCrudable = new GenericDAOCrudable<T>(type, dao);
		serviceCrudable.setModelFormFactory(modelFormFactory);
		serviceCrudable.setModelViewFactory(modelViewFactory);
		serviceCrudable.setImportableBean(importableBean);
		addCrud(serviceCrudable);
	}
	

	/**
	 * Add a crud backed by a DAO.
	 * 
	 * @param type type parameter
	 * @param dao dao parameter
	 * @param modelFormFactory model form factory parameter
	 * @param modelViewFactory model view factory parameter 
	 */
	public <T extends PersistentEntity> void addCrud(String type, GenericDAO<T, String> dao, ModelFormFactory modelFormFactory, 
			ModelViewFactory modelViewFactory) {
		// Passing null means the crudable is not importable.
		addCrud(type, dao, modelFormFactory, modelViewFactory, null);
	}
	
	
	/**
	 * Add a crud backed by a DAO.
	 * 
	 * @param type type parameter
	 * @param dao dao parameter
	 * @param modelFormFactory model form factory parameter
	 */
	public <T extends PersistentEntity> void addCrud(String type, GenericDAO<T, String> dao, ModelFormFactory modelFormFactory) {
		addCrud(type, dao, modelFormFactory, null);
	}
	
	
	/**
	 * Add a crud backed by a DAO.
	 * 
	 * @param type type parameter
	 * @param dao dao parameter
	 */
	public <T extends PersistentEntity> void addCrud(String type, GenericDAO<T, String> dao) {
		addCrud(type, dao, new NullModelFormFactory());
	}
	
	
	/**
	 * Add a crud backed by a generic service.
	 * 
	 * @param type type parameter
	 * @param genericService generic service parameter
	 * @param modelFormFactory model form factory parameter
	 * @param modelViewFactory model view factory parameter 
	 * @param importableBean importable bean parameter
	 */
	public <T extends PersistentEntity> void addCrud(String type, GenericService<T> genericService, 
			ModelFormFactory modelFormFactory, ModelViewFactory modelViewFactory, 
			ImportableBean<T> importableBean) {
		GenericServiceCrudable<T> serviceCrudable = new GenericServiceCrudable<T>(type, genericService);
		serviceCrudable.setModelFormFactory(modelFormFactory);
		serviceCrudable.setModelViewFactory(modelViewFactory);
		serviceCrudable.setImportableBean(importableBean);
		addCrud(serviceCrudable);
	}

	
	/**
	 * Add a crud backed by a generic service.
	 * 
	 * @param type type parameter
	 * @param genericService generic service parameter
	 * @param modelFormFactory model form factory parameter
	 * @param modelViewFactory model view factory parameter 
	 */
	public <T extends PersistentEntity> void addCrud(String type, GenericService<T> genericService, 
			ModelFormFactory modelFormFactory, ModelViewFactory modelViewFactory) {
		addCrud(type, genericService, modelFormFactory, modelViewFactory, null);
	}
	
	
	/**
	 * Add a crud backed by a generic service.
	 * 
	 * @param type type parameter
	 * @param genericService generic service parameter
	 * @param modelFormFactory model form factory parameter
	 */
	public <T extends PersistentEntity> void addCrud(String type, GenericService<T> genericService, 
			ModelFormFactory modelFormFactory) {
		addCrud(type, genericService, modelFormFactory, null);
	}
	
	
	/**
	 * Add a crud backed by a generic service.
	 * 
	 * @param type type parameter
	 * @param genericService generic service parameter
	 */
	public <T extends PersistentEntity> void addCrud(String type, GenericService<T> genericService) {
		addCrud(type, genericService, new NullModelFormFactory());
	}
	
	
	/**
	 * Add a crudable.
	 * 
	 * @param crudable crudable parameter
	 */
	@SuppressWarnings("unchecked")
	public <T extends PersistentEntity> void addCrud(Crudable<T> crudable) {
		// The unchecked cast lets crudables of any entity type share one set.
		getCrudables().add((Crudable<PersistentEntity>)crudable);
	}
	
	
	/**
	 * Add a crudable builder.
	 * 
	 * @param crudableBuilder crudable builder parameter
	 */
	public <T extends PersistentEntity> void addCrud(CrudableBuilder<T> crudableBuilder) {
		addCrud(crudableBuilder.buildCrud());
	}
	
	
	/**
	 * Add crudables.
	 * 
	 * @param crudables crudables parameter
	 */
	public <T extends PersistentEntity> void addCruds(Crudable<T>... crudables) {
		if(crudables != null && crudables.length > 0) {
			for(Crudable<T> crudable: crudables) {
				addCrud(crudable);
			}
		}
	}

	
	/**
	 * Search the crudable by type.
	 * 
	 * @param type type parameter
	 * @return crudable found
	 */
	public <T extends PersistentEntity> Crudable<T> getCrud(String type) {
		return getCrud(type, false);		
	}
	
	
	/**
	 * Search the crudable by type if exist.
	 * 
	 * @param type type of the crudable
	 * @param notFoundSafe if true, then return null when crudable is not found,
	 * if false then with CrudableTypeNotFound exception.
	 * 
	 * @return crudable of type if exists, else null or CrudableTypeNotFound exception.
	 * 
	 */
	@SuppressWarnings("unchecked")
	public <T extends PersistentEntity> Crudable<T> getCrud(String type, 
			boolean notFoundSafe) {
		for(Crudable<PersistentEntity> crudable: getCrudables()) {
			// Matches the first crudable whose type equals the argument ignoring case; with
			// duplicates, which one wins depends on set order. A null type never matches here.
			if(crudable.type().equalsIgnoreCase(type)) {
				// The cast through the wildcard is unchecked; the caller's T must match the
				// registered entity type.
				return (Crudable<T>) (Crudable<?>) crudable;
			}
		}
		if(notFoundSafe) {
			return null;
		}
		throw new CrudableTypeNotFoundException("Crudable type ["+type+"] not found.");
	}
	
	
	/**
	 * Create a CrudableBuilder<T>.
	 * 
	 * @param generic class reference parameter
	 * @param service service parameter
	 * @return crudable pattern builder
	 */
	public <T extends PersistentEntity> CrudableBuilder<T> createCrudBuilder(Class<T> generic, GenericService<T> service) {
		return createCrudBuilder(generic).service(service);
	}
	
	
	/**
	 * Create a CrudableBuilder<T>.
	 * 
	 * @param generic class reference parameter
	 * @param dao dao parameter
	 * @return crudable pattern builder
	 */
	public <T extends PersistentEntity> CrudableBuilder<T> createCrudBuilder(Class<T> generic, GenericDAO<T, String> dao) {
		return createCrudBuilder(generic).dao(dao);
	}
	
	
	/**
	 * Create a CrudableBuilder<T>.
	 * 
	 * @param generic class reference parameter
	 * @return crudable pattern builder
	 */
	public <T extends PersistentEntity> CrudableBuilder<T> createCrudBuilder(Class<T> generic) {
		String type = generic.getSimpleName();
		// Lowercases only the first letter of the simple class name; for example, CustomerOrder
		// gives "customerOrder". An empty name would fail here.
		type = type.substring(0, 1).toLowerCase() + type.substring(1);
		return createCrudBuilder(type, generic);
	}
	
	
	/**
	 * Create a CrudableBuilder<T>.
	 * 
	 * @param type type parameter
	 * @param generic class reference parameter
	 * @return crudable pattern builder
	 */
	public <T extends PersistentEntity> CrudableBuilder<T> createCrudBuilder(String type, Class<T> generic) {
		// The class argument only fixes T; it is not stored.
		return new CrudableBuilder<T>(this, type);
	}
	

	/**
	 * Create a CrudableBuilder<T>.
	 * 
	 * @param type type parameter
	 * @param generic class reference parameter
	 * @param service service parameter
	 * @return crudable pattern builder
	 */
	public <T extends PersistentEntity> CrudableBuilder<T> createCrudBuilder(String type, Class<T> generic, 
			GenericService<T> service) {
		return createCrudBuilder(type, generic).service(service);
	}
	

	/**
	 * Create a CrudableBuilder<T>.
	 * 
	 * @param type type parameter
	 * @param generic class reference parameter
	 * @param dao dao parameter
	 * @return crudable pattern builder
	 */
	public <T extends PersistentEntity> CrudableBuilder<T> createCrudBuilder(String type, Class<T> generic, 
			GenericDAO<T, String> dao) {
		return createCrudBuilder(type, generic).dao(dao);
	}
	
	
	//---------------------------------------------------------------//
	//------------------------- Importables --------------------------//
	/**
	 * @return importable data of the importable crudables, sorted by user text
	 */
	@SuppressWarnings("unchecked")
	public <T extends PersistentEntity> List<ImportableBean<T>> getImportableData() {
		// The TreeSet drops beans whose user text compares equal, so two importables with the same
		// text show up once. A null user text throws.
		Set<ImportableBean<T>> data = new TreeSet<ImportableBean<T>>(new Comparator<ImportableBean<T>>() {
			@Override
			public int compare(ImportableBean<T> imp1, ImportableBean<T> imp2) {
				return imp1.getUserText().compareTo(imp2.getUserText());
			}});
		for(Crudable<PersistentEntity> crudable: crudables) {
			if(crudable.isImportable()) {
				data.add((ImportableBean<T>) (ImportableBean<?>) crudable.getData());
			}
		}
		return new ArrayList<ImportableBean<T>>(data);
	}
	
	
	/**
	 * @param index index parameter
	 * @return importable data at index
	 */
	public <T extends PersistentEntity> ImportableBean<T> getImportableDataAt(int index) {
		List<ImportableBean<T>> importables = getImportableData();
		// A negative index is not checked and throws from get.
		return importables.size() > index ? importables.get(index) : null;
	}
	
	
	/**
	 * @return true if has importable data, else false
	 */
	public boolean hasImportableData() {
		return !getImportableData().isEmpty();
	}
	
	
	/**
	 * @param index index parameter
	 * @return crudable at index
	 */
	public Crudable<PersistentEntity> getCrudableAt(int index) {
		if(index < getCrudables().size()) {
			// Copies the set for each call, so the index refers to current iteration order only.
			return new ArrayList<Crudable<PersistentEntity>>(crudables).get(index);
		}
		return null;
	}
	
	
	/**
	 * @param index index parameter
	 * @return crudable importable at index
	 */
	public Crudable<PersistentEntity> getCrudableImportableAt(int index) {
		// Bounds against all crudables, not just importable ones; an index past the importable
		// count still returns null.
		if (index < (getCrudables().size())) {
			int currentIndex = 0;
			for (Crudable<PersistentEntity> crudable : crudables) {
				if (crudable.isImportable()) {
					if (index == currentIndex) {
						return crudable;
					}
					currentIndex++;
				}
			}
			return null;
		}
		return null;
	}
	
}
