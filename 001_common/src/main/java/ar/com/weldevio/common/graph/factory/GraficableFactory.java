package ar.com.weldevio.common.graph.factory;

import ar.com.weldevio.common.graph.util.Graficable;

/**
 * Interfaz que permite crear {@link Graficable}
 * 
 */
public interface GraficableFactory {

	/**
	 * Crea un objeto graficable
	 * 
	 * @return El objeto graficable
	 */
	public Graficable createGraficable();
}
