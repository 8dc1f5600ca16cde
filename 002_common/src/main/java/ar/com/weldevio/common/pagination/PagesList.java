/*
 * Splits a collection into consecutive pages of a fixed size and keeps them with their count; the
 * constructor and resize both go through doResize. Pages are numbered from 1, and page n sits at
 * list index n - 1.
 */
package ar.com.weldevio.common.pagination;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PagesList<H> {
    
    private int totalPages;
    private List<ItemsPage<H>> pages;

    public PagesList(Collection<H> items, int itemsPerPage) {
        this.setPages(new ArrayList<ItemsPage<H>>());
        this.doResize(items, itemsPerPage);
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<ItemsPage<H>> getPages() {
        return pages;
    }

    public void setPages(List<ItemsPage<H>> pages) {
        this.pages = pages;
    }
    
    /**
     * True for the numbers from 1 up to totalPages.
     */
    public boolean hasPage(int number) {
        return number >= 1 && this.getTotalPages() >= number;
    }
    
    public boolean hasPages(int number) {
        // Checks for an exact page count, not a minimum: with 3 pages, hasPages(2) is false.
        return this.getTotalPages() == number;
    }
    
    public ItemsPage<H> getPage(int number) {
        return this.hasPage(number) ? this.getPages().get(number - 1) : null;
    }
    
    protected void clearPages() {
        this.getPages().clear();
    }
    
    public void resize(int itemsPerPage) {
        // Items must be collected before clearPages, since getItems reads them back from the pages
        // being cleared.
        Collection<H> items = this.getItems();
        this.clearPages();
        this.doResize(items, itemsPerPage);
    }
    
    protected void doResize(Collection<H> items, int itemsPerPage) {
        int totalItems = items.size();
        int currentItems = 0;
        int pageNumber = 0;
        
        while (currentItems < totalItems) {
            pageNumber++;
            ItemsPage<H> itemsPage = new ItemsPage<>();
            itemsPage.setNumber(pageNumber);
            
            // Worked case: 7 items at 3 per page give ranges 0-3, 3-6 and 6-7, so the last page
            // holds 1 item and totalPages is 3; no items give no pages and 0.
            int toIndex = totalItems > currentItems + itemsPerPage ? currentItems + itemsPerPage : totalItems;
            itemsPage.addItems(new ArrayList<H>(items).subList(currentItems, toIndex));
            // itemsPerPage must be above zero when there are items, or currentItems never reaches
            // totalItems.
            currentItems += itemsPerPage;
            
            this.pages.add(itemsPage);
        }
        
        this.setTotalPages(pageNumber);
    }
    
    public Collection<H> getItems() {
        List<H> items = new ArrayList<>();
        for (ItemsPage<H> page : this.getPages()) {
            items.addAll(page.getItems());
        }
        return items;
    }

}
