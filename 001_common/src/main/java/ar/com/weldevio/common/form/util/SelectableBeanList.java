/*
 * Ordered collection of SelectableBean wrappers: beans are added unselected unless a flag is
 * given, and selection is read back by position. getSelectedIndexes walks the collection in
 * iteration order recording positions of flagged wrappers, and getSelected maps those positions
 * back through getAt, so it returns the wrappers, not the bare beans.
 */
package ar.com.weldevio.common.form.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections15.CollectionUtils;

/**
 * This bean is a list of selectable beans that is easy to manage for the view.
 * This list add the ability to check if a element of the list is selected
 * directly from the percistent view.
 *
 */
public class SelectableBeanList implements Serializable {
	private static final long serialVersionUID = -3498612065070382128L;

	private Collection<SelectableBean> selectables;
	
	public SelectableBeanList() {
		setSelectables(new ArrayList<SelectableBean>());
	}
	
	public SelectableBeanList(Collection<Serializable> serializables) {
		this();
		add(serializables);
	}

	public Collection<SelectableBean> getSelectables() {
		return selectables;
	}

	protected void setSelectables(Collection<SelectableBean> selectables) {
		this.selectables = selectables;
	}
	
	public void add(SelectableBean beanSelectable) {
		getSelectables().add(beanSelectable);
	}

	public void add(boolean select, Serializable bean) {
		add(new SelectableBean(select, bean));
	}
	
	public void add(Serializable bean) {
		add(new SelectableBean(false, bean));
	}
	
	public void add(Collection<Serializable> beans) {
		// beans must not be null, since isEmpty is called on it; each element is wrapped
		// unselected.
		if ( !beans.isEmpty() ) {
			for (Serializable serializable : beans) {
				add(serializable);
			}
		}
	}
	
	public void add(Serializable... beans) {
		// Guards null and empty varargs; the array goes through Arrays.asList into the collection
		// overload.
		if ( beans != null && beans.length > 0 ) {
			add(Arrays.asList(beans));
		}
	}
	
	public int size() {
		return getSelectables().size();
	}
	
	public boolean isEmpty() {
		return getSelectables().isEmpty();
	}
	
	/**
	 * Positions count from 0 in iteration order, e.g. three wrappers with only the second selected
	 * give [1].
	 */
	public Integer[] getSelectedIndexes() {
		List<Integer> indexes = new ArrayList<Integer>();
		int index = 0;
		for (SelectableBean se : getSelectables()) {
			if ( se.isSelect() ) indexes.add(index);
			index++;
		}
		return indexes.toArray(new Integer[indexes.size()]);
	}
	
	public SelectableBean getAt(int index) {
		// Returns null when index is at or past the size instead of failing.
		return (SelectableBean) (size() > index ? CollectionUtils.get(getSelectables(), index) : null);
	}
	
	public Collection<SelectableBean> getSelectablesAt(Integer[] indexes) {
		List<SelectableBean> selectables = new ArrayList<SelectableBean>();
		for (Integer index : indexes) {
			if ( size() > index ) selectables.add(getAt(index));
		}
		return selectables;
	}
	
	public Collection<SelectableBean> getSelected() {
		return getSelectablesAt(getSelectedIndexes());
	}
}
