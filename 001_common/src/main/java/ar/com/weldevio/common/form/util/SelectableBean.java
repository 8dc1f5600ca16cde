/*
 * Pairs one Serializable bean with a selection flag; the no-argument constructor leaves the bean
 * null and the flag false.
 */
package ar.com.weldevio.common.form.util;

import java.io.Serializable;

/**
 * This bean allows to wrap a object and setting a selected value
 *
 */
public class SelectableBean implements Serializable {
	private static final long serialVersionUID = -6392868493938605509L;

	/**
	 * Starts false, so a bean added without a flag counts as unselected.
	 */
	private boolean select = false;
	private Serializable bean;
	
	public SelectableBean(boolean select, Serializable bean) {
		setBean(bean);
		setSelect(select);
	}

	public SelectableBean() {}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public Serializable getBean() {
		return bean;
	}

	public void setBean(Serializable bean) {
		this.bean = bean;
	}
}
