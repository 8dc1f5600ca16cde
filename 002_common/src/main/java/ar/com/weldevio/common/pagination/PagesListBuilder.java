/*
 * Collects items and a page size, 10 unless set, then either builds an array of numbered pages
 * itself or hands both to PagesList. The item methods append, so repeated calls accumulate.
 */
package ar.com.weldevio.common.pagination;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class PagesListBuilder<T> {
    
    private List<T> items;
    private int itemsPerPage;
    
    public PagesListBuilder() {
        this.items = new ArrayList<>();
        this.itemsPerPage = 10;
    }
    
    public PagesListBuilder<T> items(Collection<T> items) {
        this.items.addAll(items);
        return this;
    }
    
    public PagesListBuilder<T> items(T ... items) {
        if (items != null) {
            this.items.addAll(Arrays.asList(items));
        }
        return this;
    }
    
    public PagesListBuilder<T> itemsPerPage(int itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
        return this;
    }
    
    protected int size() {
        return this.items.size();
    }
    
    protected double numberPagesToCreate() {
        double numberPages = (double) this.size() / this.itemsPerPage;
        // Rounds up so a partial last page is counted: 25 items at 10 per page give 2.5, hence 3.
        return Math.ceil(numberPages);
    }
    
    public ItemsPage<T>[] buildItemsPages() {
        List<ItemsPage<T>> pages = new ArrayList<>();
        double numberPages = this.numberPagesToCreate();
        for (int numberPage = 1; numberPage <= numberPages; numberPage++) {
            // Page n starts at (n - 1) times itemsPerPage, taken from how many pages exist so far;
            // for page 3 of 25 items the range is 20 to 25.
            int fromIndex = pages.isEmpty() ? 0 : pages.size() * itemsPerPage;
            int toIndex = this.size() > fromIndex + itemsPerPage ? 
                    fromIndex + itemsPerPage : this.size();
            
            ItemsPage<T> itemsPage = new ItemsPage<>();
            itemsPage.setNumber(numberPage);
            itemsPage.addItems(this.items.subList(fromIndex, toIndex));
            
            pages.add(itemsPage);
        }
        // The array is created from the raw ItemsPage type, since Java cannot create generic
        // arrays, so the conversion is unchecked.
        return pages.toArray(new ItemsPage[pages.size()]);
    }
    
    public PagesList<T> buildPagesList() {
        return new PagesList<T>(this.items, this.itemsPerPage);
    }

}
