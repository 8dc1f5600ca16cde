package ar.com.weldevio.common.graph.factory;

import ar.com.weldevio.common.graph.PercentItemGraph;
import ar.com.weldevio.common.graph.util.ValueColorItem;

/**
 * Defina la interfaz del factory de {@link ValueColorItem}
 * 
 */
public interface ValueColorItemFactory {

	/**
	 * Crea un item de {@link ValueColorItem} a partir de un item de grafico y
	 * un indice de su posicion.
	 * 
	 * @param item
	 *            El item de grafico
	 * @param index
	 *            El indice, posicion donde se encuentra el item en la lista de
	 *            items de grafico.
	 * @return El item de color en el valor.
	 */
	public ValueColorItem createValueColorItem(PercentItemGraph item, int index);
}
