/*
 * Orders menus by ascending index through boxed Integer comparison, which cannot overflow the way
 * subtracting two indexes could; being Serializable lets sorted collections that hold it be
 * serialized.
 */
package ar.com.weldevio.common.menu.comparator;

import ar.com.weldevio.common.menu.Menu;

import java.io.Serializable;
import java.util.Comparator;

public class MenuByIndexComparator implements Serializable, Comparator<Menu> {

	private static final long serialVersionUID = 8539403631094923968L;
	
	@Override
	public int compare(Menu o1, Menu o2) {
		return new Integer( o1.getIndex() )
				.compareTo( new Integer( o2.getIndex() ) );
	}
	
}
