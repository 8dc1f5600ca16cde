/*
 * Groups values under keys with one BeanCounter per key in a HashMap: the first value added for a
 * key is wrapped in a new counter, and later adds only raise that count.
 */
package ar.com.weldevio.common.util;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BeansCounterMap<H, T> implements Serializable {
	
	private static final long serialVersionUID = 2242641903984804172L;

	private Map<H, BeanCounter<T>> map;
	
	public BeansCounterMap() {
		setMap(new HashMap<H, BeanCounter<T>>());
	}
	
	public Map<H, BeanCounter<T>> getMap() {
		return map;
	}

	protected void setMap(Map<H, BeanCounter<T>> map) {
		this.map = map;
	}
	
	public int size() {
		return getMap().size();
	}
	
	public Collection<H> getKeys() {
		return getMap().keySet();
	}

	public Collection<BeanCounter<T>> getValues() {
		return getMap().values();
	}
	
	public boolean containsKey(H bean) {
		return getMap().containsKey(bean);
	}
	
	public BeanCounter<T> getValue(H bean) {
		return getMap().get(bean);
	}
	
	/**
	 * For a key already present, the new beanValue is discarded and addCount(1) runs, so the
	 * counter keeps the first value seen.
	 */
	public void addKeyBeanValue(H key, T beanValue) {
		if (containsKey(key)) {
			BeanCounter<T> beanCounter = getValue(key);
			beanCounter.addCount(1);
		} else {
			getMap().put(key, new BeanCounter<T>(beanValue));
		}
	}
	
	/**
	 * Each element counts as one add, so three values for a new key create the counter, then call
	 * addCount twice.
	 */
	public void addKeyBeanValues(H key, Collection<T> beans) {
		Iterator<T> iterator = beans.iterator();
		while(iterator.hasNext()) {
			T t = iterator.next();
			addKeyBeanValue(key, t);
		}
	}
	
	public boolean isEmpty() {
		return getMap().isEmpty();
	}
}
