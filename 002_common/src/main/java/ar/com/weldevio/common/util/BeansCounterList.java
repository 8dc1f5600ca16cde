/*
 * Tallies beans by keeping one BeanCounter per distinct bean in a list, found by linear search
 * with equalsBean. Adding a bean either bumps the matching counter by one or appends a new
 * counter.
 */
package ar.com.weldevio.common.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BeansCounterList<T> implements Serializable {

    /**
     * Serial Version UID.
     */
    private static final long serialVersionUID = 2242641903984804172L;
    private List<BeanCounter<T>> list;

    /**
     * Constructor.
     */
    public BeansCounterList() {
        this.setList(new ArrayList<BeanCounter<T>>());
    }

    /**
     * @return the list
     */
    public List<BeanCounter<T>> getList() {
        return list;
    }

    /**
     * @param list
     *            the list to set
     */
    public void setList(List<BeanCounter<T>> list) {
        this.list = list;
    }

    public BeanCounter<T> getBeanCounter(T t) {
        for (BeanCounter<T> beanCounter : list) {
            if (beanCounter.equalsBean(t)) {
                return beanCounter;
            }
        }
        return null;
    }

    public boolean containsBean(T bean) {
        return this.getBeanCounter(bean) != null;
    }

    public void addBean(T bean) {
        // The list is scanned twice here, once in containsBean and again to fetch the counter.
        if (this.containsBean(bean)) {
            BeanCounter<T> beanCounter = this.getBeanCounter(bean);
            beanCounter.addCount(1);
        }
        else {
            this.getList().add(new BeanCounter<T>(bean));
        }
    }

    public void addBeans(Collection<T> beans) {
        // Beans are added one at a time in iteration order, so a collection holding one bean three
        // times yields a single counter that receives addCount(1) twice after creation.
        for (T t : beans) {
            this.addBean(t);
        }
    }

}
