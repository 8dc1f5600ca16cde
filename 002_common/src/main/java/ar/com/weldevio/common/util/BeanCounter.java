package ar.com.weldevio.common.util;

import java.io.Serializable;
import java.util.Objects;

/**
 * A bean and how many times it was counted; a new counter has counted its bean once.
 */
public class BeanCounter<T> implements Serializable {

	private static final long serialVersionUID = -2617336526375434262L;

	private T bean;
	private int count;

	/**
	 * @param bean
	 *            the bean counted once
	 */
	public BeanCounter(T bean) {
		this.bean = bean;
		this.count = 1;
	}

	/**
	 * @return the counted bean
	 */
	public T getBean() {
		return bean;
	}

	/**
	 * @return how many times the bean was counted
	 */
	public int getCount() {
		return count;
	}

	/**
	 * @param count
	 *            the amount to add to the count
	 */
	public void addCount(int count) {
		this.count += count;
	}

	/**
	 * @param bean
	 *            the bean to compare
	 * @return true when the given bean equals the counted one
	 */
	public boolean equalsBean(T bean) {
		return Objects.equals(this.bean, bean);
	}

}
