package ar.com.weldevio.common.form.crudable.impl;

import ar.com.weldevio.common.form.crudable.Renderable;

/**
 * Default implementation to {@link Renderable}. This implementation returns the toString() representation.
 * 
 *
 */
public class DefaultRenderable implements Renderable<Object> {

	private static final long serialVersionUID = -4898986178062503432L;

	@Override
	public String render(Object bean) {
		// Throws NullPointerException when the bean is null, because no null check happens before
		// toString().
		return bean.toString();
	}

}
