package ar.com.weldevio.common.form.crudable;

import ar.com.weldevio.common.form.crudable.validator.ColumnLengthImportableBeanValidator;
import ar.com.weldevio.common.form.crudable.validator.ImportableBeanValidator;
import ar.com.weldevio.common.form.crudable.validator.NullableImportableBeanValidator;
import ar.com.weldevio.common.form.factory.ModelFormFactory;
import ar.com.weldevio.common.form.factory.ModelViewFactory;
import ar.com.weldevio.common.form.factory.impl.NullModelFormFactory;
import ar.com.weldevio.common.form.service.GenericService;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;
import ar.com.weldevio.core.bean.PersistentEntity;
import ar.com.weldevio.core.dao.generic.GenericDAO;

public class CrudableBuilder<T extends PersistentEntity> {
	
	//------------- Default Renderable -----------------//
	/**
	 * Default renderable implementation.
	 */
	public static final Renderable<PersistentEntity> DEFAULT_RENDERABLE = new Renderable<PersistentEntity>() {
		// The anonymous renderable is serializable because Renderable extends Serializable.
		private static final long serialVersionUID = 5384726965546548588L;
		@Override
		public String render(PersistentEntity object) {
			// Throws NullPointerException when given a null entity.
			return object.toString();
		}
	};
	
	
	//---------------- CrudableBuilder---------------------//
	private String type;
	private GenericService<T> service;
	private ModelFormFactory modelFactory;
	private ModelViewFactory modelViewFactory;
	private GenericDAO<T, String> dao;
	private ImportableBean<T> importableBean;
	private Crudables crudables;
	private ViewNamesResolverFactory viewNamesService;
	
	
	/**
	 * Creates a new instance of CrudableBuilder.
	 * 
	 * @param crudables crudables parameter
	 * @param type type parameter
	 */
	public CrudableBuilder(Crudables crudables, String type) {
		// Starts with a non-null form factory, so a crudable built without modelFactory(...) still
		// has one; the other factories default to null.
		this.modelFactory = new NullModelFormFactory();
		this.crudables = crudables;
		this.type = type;
	}


	/**
	 * Sets a service to create crudable.
	 * 
	 * @param service service parameter
	 * 
	 * @return this parameter
	 */
	public CrudableBuilder<T> service(GenericService<T> service) {
		this.service = service;
		return this;
	}


	/**
	 * Sets a model view factory to create crudable.
	 * 
	 * @param modelFactory model factory parameter
	 * 
	 * @return this parameter
	 */
	public CrudableBuilder<T> modelViewFactory(ModelViewFactory modelFactory) {
		this.modelViewFactory = modelFactory;
		return this;
	}


	/**
	 * Sets a model form factory to create crudable.
	 * 
	 * @param modelFactory model factory parameter
	 * 
	 * @return this parameter
	 */
	public CrudableBuilder<T> modelFactory(ModelFormFactory modelFactory) {
		this.modelFactory = modelFactory;
		return this;
	}


	/**
	 * Sets a dao to create crudable.
	 * 
	 * @param dao dao parameter
	 * 
	 * @return this parameter
	 */
	public CrudableBuilder<T> dao(GenericDAO<T, String> dao) {
		this.dao = dao;
		return this;
	}


	/**
	 * Sets a view name service to create crudable.
	 * 
	 * @param namesService names service
	 * 
	 * @return this parameter
	 */
	public CrudableBuilder<T> viewService(ViewNamesResolverFactory namesService) {
		this.viewNamesService = namesService;
		return this;
	}


	/**
	 * Build the crudable using service or dao to perform CRUD operation.
	 * 
	 * If service and dao are set, then service has precedence over dao.
	 * 
	 * @return instance of crudable
	 */
	public Crudable<T> buildCrud() {
		// Falls back to an empty crudable, so crudable is never null below and the null check
		// always passes.
		GenericServiceCrudable<T> crudable = new GenericEmptyCrudable<T>(type);
		
		// Service wins over dao when both are set; the dao is then ignored.
		if(service != null) {
			crudable = new GenericServiceCrudable<T>(type, service);
		} else if(dao != null) {
			crudable = new GenericDAOCrudable<T>(type, dao);
		}
		
		if(crudable != null) {
			crudable.setViewNamesService(viewNamesService);
			crudable.setModelFormFactory(modelFactory);
			crudable.setModelViewFactory(modelViewFactory);
			crudable.setImportableBean(importableBean);
			// Building also registers the crudable, so calling buildCrud twice adds two entries
			// with the same type.
			crudables.addCrud(crudable);
		} 
		return crudable;
	}


	/**
	 * Make a generic crudable importable.
	 * 
	 * @param importStrategyName import strategy name parameter
	 * @param userText user text parameter
	 * 
	 * @return this parameter
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public CrudableBuilder<T> importable(String importStrategyName, 
			String userText) {
		// The double cast through the raw type lets the shared entity renderable serve any T; it
		// renders with toString.
		importable(type, importStrategyName, userText, (Renderable<T>) (Renderable) DEFAULT_RENDERABLE);
		return this;
	}
	
	/**
	 * Make a generic crudable imporatble.
	 * 
	 * @param importStrategyName import strategy name parameter
	 * @param userText user text parameter
	 * @param validators validators parameter
	 * 
	 * @return this parameter
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public <H extends ImportableBeanValidator<?>> CrudableBuilder<T> importable(String importStrategyName, 
			String userText, H... validators) {
		// Validators are cast to the bean's type without a check, so a validator for another type
		// fails only when it runs.
		importable(type, importStrategyName, userText, (Renderable<T>) (Renderable) DEFAULT_RENDERABLE,
				(ImportableBeanValidator<T>[]) validators);
		return this;
	}
	
	/**
	 * Make a generic crudable imporatble.
	 * 
	 * @param importStrategyName import strategy name parameter
	 * @param userText user text parameter
	 * @param validators validators parameter
	 * 
	 * @return this parameter
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public <H extends ImportableBeanValidator<?>> CrudableBuilder<T> importable(String importStrategyName, 
			String userText, String helpStrategy, String helpSearchStrategy, H... validators) {
		importable(type, importStrategyName, userText, (Renderable<T>) (Renderable) DEFAULT_RENDERABLE, helpStrategy, 
				helpSearchStrategy, (ImportableBeanValidator<T>[]) validators);
		return this;
	}
	
	/**
	 * Make a generic crudable to be imporatable.
	 * 
	 * @param importStrategyName import strategy name parameter
	 * @param userText user text parameter
	 * @param renderable object renderable
	 * @param validators validators parameter
	 * 
	 * @return this parameter
	 */
	@SuppressWarnings("unchecked")
	public <H extends ImportableBeanValidator<?>> CrudableBuilder<T> importable(String importStrategyName, 
			String userText, Renderable<T> renderable, H... validators) {
		importable(type, importStrategyName, userText, renderable, (ImportableBeanValidator<T>[]) validators);
		return this;
	}
	
	/**
	 * Make a crudable to be importable.
	 * 
	 * @param type type parameter
	 * @param importStrategyName import strategy name parameter
	 * @param userText user text parameter
	 * @param renderable object renderable
	 * @param validators validators parameter
	 * 
	 * @return this parameter
	 */
	public CrudableBuilder<T> importable(String type, String importStrategyName, 
			String userText, Renderable<T> renderable, 
			ImportableBeanValidator<T>... validators) {
		// Each call replaces any earlier importable bean, dropping validators added before.
		this.importableBean = new ImportableBean<T>(type, importStrategyName, userText, renderable);
		// The nullable and column-length validators always run first, ahead of the caller's
		// validators.
		this.importableBean.addValidators(new NullableImportableBeanValidator(),
				new ColumnLengthImportableBeanValidator());
		this.importableBean.addValidators(validators);
		return this;
	}
	
	/**
	 * Make a crudable to be importable.
	 * 
	 * @param type type parameter
	 * @param importStrategyName import strategy name parameter
	 * @param userText user text parameter
	 * @param renderable object renderable
	 * @param validators validators parameter
	 * 
	 * @return this parameter
	 */
	public CrudableBuilder<T> importable(String type, String importStrategyName, 
			String userText, Renderable<T> renderable, 
			String helpStrategy, String helpSearchStrategy, 
			ImportableBeanValidator<T>... validators) {
		// Same as the shorter overload, but also keeps the help strategies; the other overloads
		// leave them null.
		this.importableBean = new ImportableBean<T>(type, importStrategyName, userText, renderable);
		this.importableBean.setHelpSearchStrategy(helpSearchStrategy);
		this.importableBean.setHelpStrategy(helpStrategy);
		this.importableBean.addValidators(new NullableImportableBeanValidator(),
				new ColumnLengthImportableBeanValidator());
		this.importableBean.addValidators(validators);
		return this;
	}
	
	
}
