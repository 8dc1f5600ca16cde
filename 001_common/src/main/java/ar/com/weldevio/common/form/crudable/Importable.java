package ar.com.weldevio.common.form.crudable;

import java.io.Serializable;

/**
 * Interface that makes possible to determine if an instance of crudable is an 
 * imported crudable or not.
 * 
 * @param <T> generic parameter
 *
 */
public interface Importable<T extends Serializable> {

	/**
	 * @return true if is an importable crudables, else false
	 */
	boolean isImportable();
	
	
	/**
	 * @return importable data
	 */
	ImportableBean<T> getData();
}
