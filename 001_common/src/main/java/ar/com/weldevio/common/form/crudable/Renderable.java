package ar.com.weldevio.common.form.crudable;

import java.io.Serializable;

/**
 * Class appointed to render an object.
 * 
 * @param <T>
 */
public interface Renderable<T> extends Serializable {

	/**
	 * @param object object parameter
	 * 
	 * @return rendered object
	 */
	String render(T object);
	
}
