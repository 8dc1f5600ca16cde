/*
 * Holds the chain of menus that leads to a link, ordered from the shallowest level down, and
 * renders it as text. The constructor and add methods feed a TreeSet ordered by LEVEL_COMPARATOR,
 * so toString lists the menus by ascending level.
 */
package ar.com.weldevio.common.menu;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;

public class Breadcrumb implements Serializable {
	
	private static final long serialVersionUID = -4008133814584779087L;
	
	public static final Comparator<Menu> NAME_COMPARATOR = new Comparator<Menu>() {
		
		@Override
		public int compare(Menu o1, Menu o2) {
			return o1.getName().compareTo(o2.getName());
		}
	};
	/**
	 * Used as the set ordering, so two menus on the same level count as duplicates and only the
	 * first one added is kept.
	 */
	public static final Comparator<Menu> LEVEL_COMPARATOR = new Comparator<Menu>() {
		
		@Override
		public int compare(Menu o1, Menu o2) {
			Integer o1Level = o1.getLevel();
			Integer o2Level = o2.getLevel();
			return o1Level.compareTo(o2Level);
		}
	};
	
	public static final Comparator<Menu> INDEX_COMPARATOR = new Comparator<Menu>() {
		
		@Override
		public int compare(Menu o1, Menu o2) {
			Integer o1Index = o1.getIndex();
			Integer o2Index = o2.getIndex();
			return o1Index.compareTo(o2Index);
		}
	};
	
	private String link;
	private SortedSet<Menu> menues;
	
	/**
	 * A null or empty array leaves the set empty; a null element fails inside the comparator.
	 */
	public Breadcrumb(String link, Menu... menues) {
		this.setLink(link);
		this.setMenues(new TreeSet<Menu>(LEVEL_COMPARATOR));
		if (menues != null && menues.length > 0) {
			this.getMenues().addAll(Arrays.asList(menues));
		}
	}
	
	public String getLink() {
		return link;
	}
	
	public void setLink(String link) {
		this.link = link;
	}
	
	public SortedSet<Menu> getMenues() {
		return menues;
	}
	
	public void setMenues(SortedSet<Menu> menues) {
		this.menues = menues;
	}
	
	public void addMenu(Menu menu) {
		this.getMenues().add(menu);
	}
	
	public void addMenues(Menu... menues) {
		if (menues != null && menues.length > 0) {
			this.getMenues().addAll(Arrays.asList(menues));
		}
	}
	
	@Override
	public String toString() {
		// Example: link "/a" with Admin (level 0, index 2) and Users (level 1, index 0) gives the
		// header line, then "2- Admin." and "0- Users.", each on its own line.
		StringBuffer buffer = new StringBuffer();
		buffer.append("Breadcrumb: ");
		buffer.append(new StringBuilder("\"").append(this.getLink()).append("\": \n").toString());
		for (Menu m : this.getMenues()) {
			buffer.append(m.getIndex());
			buffer.append("- ");
			buffer.append(m.getName());
			buffer.append(".\n");
		}
		return buffer.toString();
	}
	
}
