package ar.com.weldevio.common.form.crudable;

import ar.com.weldevio.common.form.factory.ModelFormFactory;
import ar.com.weldevio.common.form.factory.ModelViewFactory;
import ar.com.weldevio.common.form.service.GenericService;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;
import ar.com.weldevio.core.bean.PersistentEntity;

/**
 * Every collaborator except the service and type comes through setters and may be null.
 */
public class GenericServiceCrudable<T extends PersistentEntity> implements Crudable<T> {
	
	private GenericService<T> genericService;
	private String type;
	private ModelFormFactory modelFormFactory;
	private ModelViewFactory modelViewFactory;
	private ImportableBean<T> importableBean;
	private ViewNamesResolverFactory viewNamesService;

	public GenericServiceCrudable(String type, GenericService<T> genericService) {
		this.genericService = genericService;
		this.type = type;
	}
	
	
	/**
	 * 
	 * @return view names service
	 */
	public ViewNamesResolverFactory getViewNamesService() {
		return viewNamesService;
	}
	
	/**
	 * Set a view names service.
	 * 
	 * @param viewNamesService view names service
	 */
	public void setViewNamesService(ViewNamesResolverFactory viewNamesService) {
		this.viewNamesService = viewNamesService;
	}

	/**
	 * @return the genericService
	 */
	public GenericService<T> getGenericService() {
		return genericService;
	}

	/**
	 * @param genericService the genericService to set
	 */
	public void setGenericService(GenericService<T> genericService) {
		this.genericService = genericService;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the modelFormFactory
	 */
	public ModelFormFactory getModelFormFactory() {
		return modelFormFactory;
	}

	/**
	 * @param modelFormFactory the modelFormFactory to set
	 */
	public void setModelFormFactory(ModelFormFactory modelFormFactory) {
		this.modelFormFactory = modelFormFactory;
	}

	/**
	 * @return the modelViewFactory
	 */
	public ModelViewFactory getModelViewFactory() {
		return modelViewFactory;
	}

	
	/**
	 * @param modelViewFactory the modelViewFactory to set
	 */
	public void setModelViewFactory(ModelViewFactory modelViewFactory) {
		this.modelViewFactory = modelViewFactory;
	}

	
	/**
	 * @return importable data
	 */
	public ImportableBean<T> getImportableBean() {
		return importableBean;
	}

	
	/**
	 * @param importableBean importable bean parameter
	 */
	public void setImportableBean(ImportableBean<T> importableBean) {
		this.importableBean = importableBean;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String type() {
		return type;
	}

	@Override
	public GenericService<T> service() {
		return genericService;
	}

	@Override
	public ModelFormFactory modelFormFactory() {
		return modelFormFactory;
	}


	/**
	 * @return true if is an importable crudables, else false
	 */
	@Override
	public boolean isImportable() {
		// Importability depends only on whether an importable bean is set.
		if(getData() != null) {
			return true;
		}
		return false;
	}


	/**
	 * @return importable data
	 */
	@Override
	public ImportableBean<T> getData() {
		return importableBean;
	}


	@Override
	public ModelViewFactory modelViewFactory() {
		return modelViewFactory;
	}

	
	@Override
	public ViewNamesResolverFactory viewNamesService() {
		return viewNamesService;
	}

}
