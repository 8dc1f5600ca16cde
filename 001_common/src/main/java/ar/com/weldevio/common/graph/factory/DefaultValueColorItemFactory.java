package ar.com.weldevio.common.graph.factory;

import ar.com.weldevio.common.graph.PercentItemGraph;
import ar.com.weldevio.common.graph.util.ValueColorItem;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Random;

/**
 * Clase que implementa un factory de jueguete de {@link ValueColorItemFactory}
 * por defecto
 * 
 */
public class DefaultValueColorItemFactory implements ValueColorItemFactory {

	public static final String HEX_COLOR_FORMAT = "#%02x%02x%02x";

	/**
	 * Colores a inicializar
	 */
	private List<Color> colors = new ArrayList<Color>();

	/**
	 * Construye un factory y le agrega los diferentes colores seteados.
	 * 
	 * @param colors
	 *            Los colores a representar en los valores.
	 */
	public DefaultValueColorItemFactory(Collection<Color> colors) {
		// The colors are copied into this factory's own list, so later changes to the caller's
		// collection do not affect it.
		this.colors.addAll(colors);
	}

	/**
	 * Construye un factory y le agrega los diferentes colores seteados.
	 * 
	 * @param colors
	 *            Los colores a representar en los valores.
	 */
	public DefaultValueColorItemFactory(Color... colors) {
		this(getColors(colors));
	}

	/**
	 * Construye un factory con colores por defecto.
	 */
	public DefaultValueColorItemFactory() {
		// MAGENTA is listed twice, so it is twice as likely to be picked at random.
		this(Color.BLACK, Color.BLUE, Color.CYAN, Color.DARK_GRAY, Color.GRAY,
				Color.GREEN, Color.LIGHT_GRAY, Color.MAGENTA, Color.MAGENTA,
				Color.ORANGE, Color.PINK, Color.RED, Color.YELLOW);
	}

	/**
	 * Crea una lista de colores a partir de un arreglo de colores
	 * 
	 * @param colors
	 *            Los colores
	 * @return La lista de colores equivalentes
	 */
	protected static Collection<Color> getColors(Color... colors) {
		// Null or empty input gives an empty list, which later makes color selection fail.
		return colors != null && colors.length > 0 ? Arrays.asList(colors)
				: new ArrayList<Color>();
	}

	/**
	 * Obtiene el color en la posicion indicada. Si la posicion solicitada no
	 * existe en la lista de colores, retorna el primer color
	 * 
	 * @param index
	 *            El indice del color a recuperar
	 * @return El color
	 */
	public Color getColorAt(int index) {
		// Any index past the end falls back to the first color; a negative index or an empty list
		// still throws.
		return colors.size() > index ? colors.get(index) : colors.get(0);
	}

	/**
	 * Crea un {@link ValueColorItem} a partir de un item de grafico, con un
	 * color elegido al azar
	 * 
	 * @param item
	 *            El item
	 */
	@Override
	public ValueColorItem createValueColorItem(PercentItemGraph item, int index) {

		// The index argument is ignored; the color is random, so repeated calls for one item can
		// differ. With no colors nextInt(0) throws IllegalArgumentException.
		Color color = getColorAt(new Random().nextInt(colors.size()));
		// Each channel is 0 to 255, giving two lowercase hex digits, e.g. red 255, green 128, blue
		// 0 gives "#ff8000".
		String stringColor = String.format(HEX_COLOR_FORMAT, color.getRed(),
				color.getGreen(), color.getBlue());
		return new ValueColorItem(item.getPercent(),
				stringColor, item.getName());
	}
}
