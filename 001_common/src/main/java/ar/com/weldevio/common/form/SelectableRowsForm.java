/*
 * Adds selectable table rows to an ActionForm by delegating to a SelectableBeanList that the
 * constructors create. Size, selected indexes and the selected beans all come from that list.
 */
package ar.com.weldevio.common.form;

import ar.com.weldevio.common.form.util.SelectableBean;
import ar.com.weldevio.common.form.util.SelectableBeanList;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

/**
 * This form contains a  {@link SelectableBeanList} to represent a form which can be
 * selected its rows.
 */
public class SelectableRowsForm extends ActionForm {

	private static final long serialVersionUID = -6340266321341539339L;

	private SelectableBeanList selectableBeanList;
	
	public SelectableRowsForm() {
		super();
		setSelectableBeanList(new SelectableBeanList());
	}
	
	/**
	 * Adds the given beans to the fresh list. How the list wraps them is up to
	 * SelectableBeanList.add.
	 */
	public SelectableRowsForm(Collection<Serializable> serializables) {
		this();
		getSelectableBeanList().add(serializables);
	}
	
	public SelectableBeanList getSelectableBeanList() {
		return selectableBeanList;
	}

	public void setSelectableBeanList(SelectableBeanList selectableBeanList) {
		this.selectableBeanList = selectableBeanList;
	}

	/**
	 * Reads the field directly rather than through the getter, so the result reflects whatever
	 * list was last set.
	 */
	public Integer[] getSelectedIndex() {
		return selectableBeanList.getSelectedIndexes();
	}
	
	public int size() {
		return getSelectableBeanList().size();
	}
	
	public Collection<SelectableBean> getSelected() {
		return getSelectableBeanList().getSelected();
	}
	
	/**
	 * Iterates the collection that getSelected returns at the moment of the call.
	 */
	public Iterator<SelectableBean> getSelectedIterator() {
		return getSelected().iterator();
	}
	
}
