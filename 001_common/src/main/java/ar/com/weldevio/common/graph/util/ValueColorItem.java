package ar.com.weldevio.common.graph.util;

import java.io.Serializable;

/**
 * A named share of a percent graph with the color it is drawn in.
 */
public class ValueColorItem implements Serializable {

	/**
	 * Fixed, so items serialized earlier can still be read after a compatible change.
	 */
	private static final long serialVersionUID = 7465906004384935410L;

	private double percent;
	private String hexColor;
	private String name;

	/**
	 * @param percent
	 *            the share, 0 to 100
	 * @param hexColor
	 *            the color, as "#rrggbb"
	 * @param name
	 *            the item name
	 */
	public ValueColorItem(double percent, String hexColor, String name) {
		// Neither the range nor the color format is checked here.
		this.percent = percent;
		this.hexColor = hexColor;
		this.name = name;
	}

	/**
	 * @return the share, 0 to 100
	 */
	public double getPercent() {
		return percent;
	}

	/**
	 * @return the color, as "#rrggbb"
	 */
	public String getHexColor() {
		return hexColor;
	}

	/**
	 * @return the item name
	 */
	public String getName() {
		return name;
	}

}
