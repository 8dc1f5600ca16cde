package ar.com.weldevio.common.form.crudable;

import ar.com.weldevio.common.form.factory.ModelFormFactory;
import ar.com.weldevio.common.form.factory.ModelViewFactory;
import ar.com.weldevio.common.form.service.GenericService;
import ar.com.weldevio.common.form.service.ViewNamesResolverFactory;
import ar.com.weldevio.core.bean.PersistentEntity;

/**
 * A crudable is looked up by type(), so the type string is its identity inside Crudables.
 */
public interface Crudable<T extends PersistentEntity>
	extends Importable<T> {

	/**
	 * @return type
	 */
	String type();
	
	/**
	 * @return generic service
	 */
	GenericService<T> service();
	
	/**
	 * @return model form factory
	 */
	ModelFormFactory modelFormFactory();
	
	/**
	 * @return view model factory
	 */
	ModelViewFactory modelViewFactory();
	
	/**
	 * @return view name service
	 */
	ViewNamesResolverFactory viewNamesService();
	
}
