package ar.com.weldevio.common.graph.factory;

import ar.com.weldevio.common.graph.Graph;

/**
 * Interfaz que define el comportamiento del factory para crear un grafico.
 * 
 */
public interface GraphFactory {

	/**
	 * Crea un objeto grafico
	 * 
	 * @return El grafico
	 */
	public Graph createGraph();
}
