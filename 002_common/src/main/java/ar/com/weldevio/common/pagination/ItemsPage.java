/*
 * Holds one numbered page of items in a mutable list, which the item getters return directly and
 * the add methods change in place.
 */
package ar.com.weldevio.common.pagination;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ItemsPage<H> {
    
    private int number;
    private List<H> items;

    public ItemsPage() {
        this.setItems(new ArrayList<H>());
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public List<H> getItems() {
        return items;
    }

    public void setItems(List<H> items) {
        this.items = items;
    }
    
    public int size() {
        return this.getItems().size();
    }
    
    public H getItemAt(int index) {
        // Indexes at or past the end give null, while a negative index reaches List.get and throws
        // IndexOutOfBoundsException.
        if (this.size() > index) {
            return this.getItems().get(index);
        }
        return null;
    }
    
    public void addItems(Collection<H> items) {
        this.getItems().addAll(items);
    }
    
    public void addItems(H ... items) {
        // A null varargs array is ignored; the collection overload has no such check and throws
        // NullPointerException on null.
        if (items != null) {
            this.getItems().addAll(Arrays.asList(items));
        }
    }
    
    public int count() {
        return this.getItems().size();
    }
    
    public Iterator<H> getItemsIterator() {
        return this.items.iterator();
    }
    
    public Collection<H> getItemsCollection() {
        return this.items;
    }

}
