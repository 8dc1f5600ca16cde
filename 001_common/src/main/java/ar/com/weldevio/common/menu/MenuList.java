/*
 * Keeps the top-level menus of a menu tree in a sorted set and offers creation, lookup by name or
 * link, and breadcrumb building. createMenu appends a level-0 Menu whose index is the current
 * count. Lookups descend one level into each top-level menu's children. getBreadcrumbAt ties the
 * pieces together: it finds a menu by link, collects its owners up to the root and hands them to a
 * Breadcrumb.
 */
package ar.com.weldevio.common.menu;

import ar.com.weldevio.common.menu.comparator.MenuByIndexComparator;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

public class MenuList implements Serializable {
	
	private static final long serialVersionUID = -4008133814584779087L;
	
	private SortedSet<Menu> menues;
	private String description;
	
	public MenuList(String description) {
		this(description, new MenuByIndexComparator());
	}
	
	public MenuList() {
		this(new MenuByIndexComparator());
	}
	
	public MenuList(Comparator<Menu> comparator) {
		this(null, comparator);
	}
	
	/**
	 * A null comparator makes the TreeSet fall back to Menu.compareTo, which orders by index.
	 */
	public MenuList(String description, Comparator<Menu> comparator) {
		this.setDescription(description);
		this.setMenues(new TreeSet<Menu>(comparator));
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public SortedSet<Menu> getMenues() {
		return menues;
	}
	
	protected void setMenues(SortedSet<Menu> menues) {
		this.menues = menues;
	}
	
	protected int getCurrentMenuIndex() {
		return this.getMenues().size();
	}
	
	/**
	 * Top-level menus get no owner, so getOwners on them stops at themselves.
	 */
	public Menu createMenu(String name) {
		int index = this.getCurrentMenuIndex();
		return this.addMenu(new Menu(index, 0, name));
	}
	
	public Menu createMenu(String name, String description) {
		int index = this.getCurrentMenuIndex();
		return this.addMenu(new Menu(index, 0, name, null, description));
	}
	
	protected Menu addMenu(Menu menu) {
		this.getMenues().add(menu);
		return menu;
	}
	
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		
		for (Menu m : this.getMenues()) {
			buffer.append(m);
		}
		
		return buffer.toString();
	}
	
	public boolean hasMenu(String name) {
		if (this.getMenuByName(name) != null) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean hasLink(String link) {
		if (this.getMenuByLink(link) != null) {
			return true;
		} else {
			return false;
		}
	}
	
	// Looks at the top-level menus and their direct children only.
	public Menu getMenuByName(String name) {
		for (Menu m : this.getMenues()) {
			if (m.hasName(name)) {
				return m;
			} else if (m.hasMenuName(name)) {
				return m.getMenuName(name);
			}
		}
		
		return null;
	}
	
	/**
	 * Each top-level menu is checked before its children, so a match among an earlier menu's
	 * children wins over a later top-level match. Top-level menus built by createMenu(name) have
	 * no link and never match themselves.
	 */
	public Menu getMenuByLink(String link) {
		for (Menu m : this.getMenues()) {
			if (m.hasLink(link)) {
				return m;
			} else if (m.hasMenuByLink(link)) {
				return m.getMenuByLink(link);
			}
		}
		
		return null;
	}
	
	/**
	 * Returns null when no menu has the link; otherwise the breadcrumb orders the owners by level,
	 * putting the root first.
	 */
	public Breadcrumb getBreadcrumbAt(String link) {
		Menu menu = this.getMenuByLink(link);
		if (menu != null) {
			List<Menu> owners = menu.getOwners();
			return new Breadcrumb(link, owners.toArray(new Menu[owners.size()]));
		} else {
			return null;
		}
	}
	
	public boolean hasMenues() {
		return !this.getMenues().isEmpty();
	}
	
	public int menues() {
		return this.getMenues().size();
	}
	
	public boolean hasMenues(int menues) {
		if (this.menues() == menues) {
			return true;
		} else {
			return false;
		}
	}
	
}
