package ar.com.weldevio.common.graph.util;

import java.io.Serializable;

/**
 * Interfaz que define el objeto graficable como un objeto que puede retornar su
 * valor.
 * 
 */
public interface Graficable extends Serializable {

	/**
	 * Retorna el valor del grafico
	 * 
	 * @return El valor del grafico
	 */
	public Object get();
}
