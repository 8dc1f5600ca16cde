/*
 * Models one node of a menu tree: each Menu holds its children in a TreeSet ordered by index, plus
 * a link to its owner, free-form parameters and enabled/visible flags. createMenuItem gives a new
 * child the next index and the parent's level plus one. addMenu then sets the owner and copies the
 * parent's flags down the new subtree. The do* methods push a flag change from a node through all
 * its descendants. Lookups by name or link search direct children only, while getOwners walks up
 * to the root; equality, hashing and ordering all rest on the index alone.
 */
package ar.com.weldevio.common.menu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

public class Menu implements Serializable, Comparable<Menu> {
	
	private static final long serialVersionUID = -6724357027024905694L;
	
	private int index;
	private int level;
	private String name;
	private String description;
	private String link;
	/**
	 * Uses natural ordering (compareTo by index), so a child whose index matches an existing
	 * child's is not stored.
	 */
	private SortedSet<Menu> menues;
	private boolean visible;
	private boolean enabled;
	private Map<String, Object> parameters;
	private Menu owner;
	
	public Menu(int index, int level, String name) {
		this.setParameters(new HashMap<String, Object>());
		this.setLevel(level);
		this.setIndex(index);
		this.setMenues(new TreeSet<Menu>());
		this.setName(name);
		// Children are still empty here, so this only sets both flags to true.
		this.doVisibleAndEnable();
	}
	
	public Menu(int index, int level, String name, String link) {
		this(index, level, name);
		this.setLink(link);
	}
	
	public Menu(int index, int level, String name, String link, String description) {
		this(index, level, name, link);
		this.setDescription(description);
	}
	
	public Menu getOwner() {
		return owner;
	}
	
	public void setOwner(Menu owner) {
		this.owner = owner;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public String getLink() {
		return link;
	}
	
	public void setLink(String link) {
		this.link = link;
	}
	
	public int getLevel() {
		return level;
	}
	
	public void setLevel(int level) {
		this.level = level;
	}
	
	public int getIndex() {
		return index;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}
	
	public SortedSet<Menu> getMenues() {
		return menues;
	}
	
	public void setMenues(SortedSet<Menu> menues) {
		this.menues = menues;
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public Map<String, Object> getParameters() {
		return parameters;
	}
	
	public void setParameters(Map<String, Object> parameters) {
		this.parameters = parameters;
	}
	
	public boolean hasOwner() {
		if (this.getOwner() != null) {
			return true;
		} else {
			return false;
		}
	}
	
	public Menu addParameter(String name, Object value) {
		this.getParameters().put(name, value);
		return this;
	}
	
	@SuppressWarnings("unchecked")
	public <T> T getParameter(String name) {
		return (T) this.getParameters().get(name);
	}
	
	public boolean containsParameter(String name) {
		return this.getParameters().containsKey(name);
	}
	
	public boolean containsParameterValue(Object value) {
		return this.getParameters().containsValue(value);
	}
	
	public boolean hasDescription() {
		if (this.getDescription() != null) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * The next index equals the child count, which collides when indices were assigned out of
	 * sequence: with children at 0 and 2, size 2 gives index 2 and the new item is not stored.
	 */
	protected int getCurrentMenuIndex() {
		return this.getMenues().size();
	}
	
	public Menu createMenuItem(String name, String link) {
		int index = this.getCurrentMenuIndex();
		return this.addMenu(new Menu(index, this.getLevel() + 1, name, link));
	}
	
	public Menu createMenuItem(String name, String description, String link) {
		int index = this.getCurrentMenuIndex();
		return this.addMenu(new Menu(index, this.getLevel() + 1, name, link, description));
	}
	
	/**
	 * The owner and flags are set even when the set rejects the menu for a duplicate index, and
	 * the menu is returned either way. Flags follow the parent, so adding under a disabled parent
	 * disables the whole new subtree.
	 */
	public Menu addMenu(Menu menu) {
		menu.setOwner(this);
		this.getMenues().add(menu);
		
		if (this.isEnabled()) {
			menu.doEnabled();
		} else {
			menu.doNotEnabled();
		}
		
		if (this.isVisible()) {
			menu.doVisible();
		} else {
			menu.doNotVisible();
		}
		
		return menu;
	}
	
	public boolean hasMenues() {
		return !this.getMenues().isEmpty();
	}
	
	public boolean hasLink() {
		if (this.getLink() != null) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Recurses through every descendant, one call per node.
	 */
	public void doEnabled() {
		this.setEnabled(true);
		
		for (Menu m : this.getMenues()) {
			m.doEnabled();
		}
		
	}
	
	public void doNotEnabled() {
		this.setEnabled(false);
		
		for (Menu m : this.getMenues()) {
			m.doNotEnabled();
		}
		
	}
	
	public void doVisible() {
		this.setVisible(true);
		
		for (Menu m : this.getMenues()) {
			m.doVisible();
		}
		
	}
	
	public void doNotVisible() {
		this.setVisible(false);
		
		for (Menu m : this.getMenues()) {
			m.doNotVisible();
		}
		
	}
	
	public void doVisibleAndEnable() {
		this.doEnabled();
		this.doVisible();
	}
	
	@Override
	public String toString() {
		// Example: level 1, index 0, name Users, link "/u", enabled and visible gives a tab, then
		// 0- Users [E:true V:true] ["/u"]. followed by its children's lines and a newline.
		StringBuffer buffer = new StringBuffer();
		buffer.append(this.toStringTabs());
		buffer.append(this.getIndex());
		buffer.append("- ");
		buffer.append(this.getName());
		buffer.append(new StringBuilder(" [E:").append(String.valueOf(this.isEnabled())).append(" V:").append(String.valueOf(this.isVisible())).append("]").toString());
		buffer.append(this.toStringLink());
		buffer.append(".");
		buffer.append(this.toStringMenues());
		buffer.append("\n");
		return buffer.toString();
	}
	
	protected String toStringLink() {
		if (this.hasLink()) {
			return new StringBuilder(" [\"").append(this.getLink()).append("\"]").toString();
		} else {
			return "";
		}
	}
	
	protected String toStringMenues() {
		StringBuffer buffer = new StringBuffer();
		if (this.hasMenues()) {
			buffer.append("\n");
		}
		
		for (Menu m : this.getMenues()) {
			buffer.append(m);
		}
		
		return buffer.toString();
	}
	
	protected String toStringTabs() {
		// A negative level would throw NegativeArraySizeException here.
		String[] tabs = new String[this.getLevel()];
		Arrays.fill(tabs, "\t");
		// One tab per level; level 0 gives an empty string.
		return String.join("", tabs);
	}
	
	/**
	 * Hashes only the index, as 31 + index, to match equals; menus with equal indices in different
	 * trees are therefore equal.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + index;
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof Menu)) {
			return false;
		}
		Menu other = (Menu) obj;
		if (index != other.index) {
			return false;
		}
		return true;
	}
	
	@Override
	public int compareTo(Menu o) {
		if (this.getIndex() == o.getIndex()) {
			return 0;
		} else if (this.getIndex() < o.getIndex()) {
			return -1;
		} else {
			return 1;
		}
	}
	
	/**
	 * Case-insensitive; a null name on this menu throws NullPointerException.
	 */
	public boolean hasName(String name) {
		return this.getName().equalsIgnoreCase(name);
	}
	
	public boolean hasMenuName(String name) {
		if (this.getMenuName(name) != null) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Returns the first direct child in index order whose name matches, or null; grandchildren are
	 * not searched.
	 */
	public Menu getMenuName(String name) {
		for (Menu m : this.getMenues()) {
			if (m.hasName(name)) {
				return m;
			}
		}
		
		return null;
	}
	
	/**
	 * A menu without a link never matches, even when link is null.
	 */
	public boolean hasLink(String link) {
		if (this.hasLink() && this.getLink().equalsIgnoreCase(link)) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean hasMenuByLink(String link) {
		if (this.getMenuByLink(link) != null) {
			return true;
		} else {
			return false;
		}
	}
	
	public Menu getMenuByLink(String link) {
		for (Menu m : this.getMenues()) {
			if (m.hasLink(link)) {
				return m;
			}
		}
		
		return null;
	}
	
	/**
	 * Returns this menu first, then its owner, up to the root; for example [Users, Admin] for a
	 * level-1 item under a root.
	 */
	public List<Menu> getOwners() {
		List<Menu> owners = new ArrayList<Menu>();
		owners.add(this);
		
		if (this.hasOwner()) {
			owners.addAll(this.getOwner().getOwners());
		}
		
		return owners;
	}
	
}
