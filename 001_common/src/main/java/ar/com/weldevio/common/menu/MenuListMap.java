/*
 * Maps URL strings to menus through a HashMap for direct lookup by address.
 */
package ar.com.weldevio.common.menu;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MenuListMap implements Serializable {
	
	private static final long serialVersionUID = -4008133814584779087L;
	
	private Map<String, Menu> menues;
	
	/**
	 * Copies the entries into a new HashMap, so later puts on the argument do not reach this map;
	 * a null argument throws NullPointerException.
	 */
	public MenuListMap(Map<String, Menu> menues) {
		this.menues = new HashMap<String, Menu>();
		this.getMenues().putAll(menues);
	}
	
	public MenuListMap() {
		this(new HashMap<String, Menu>());
	}
	
	public Map<String, Menu> getMenues() {
		return menues;
	}
	
	public void setMenues(Map<String, Menu> menues) {
		this.menues = menues;
	}
	
	public Menu get(String url) {
		return this.getMenues().get(url);
	}
	
	public void put(String url, Menu menu) {
		this.getMenues().put(url, menu);
	}
	
	/**
	 * Relies on Menu.equals, which compares indices only, so any menu with the same index counts
	 * as contained.
	 */
	public boolean containsValue(Menu menu) {
		return this.getMenues().containsValue(menu);
	}
	
	public boolean containsKey(String url) {
		return this.getMenues().containsKey(url);
	}
	
}
