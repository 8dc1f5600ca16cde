package ar.com.weldevio.data.result;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The rows of an import: those turned into beans and those that could not be.
 *
 * @param <P>
 *            the type of the processed rows
 * @param <N>
 *            the type of the rows not processed
 */
public class ImportResult<P, N> {

	private Collection<P> filasProcesadas = new ArrayList<P>();
	private Collection<N> filasNoProcesadas = new ArrayList<N>();

	/**
	 * @return the rows turned into beans
	 */
	public Collection<P> getFilasProcesadas() {
		return filasProcesadas;
	}

	/**
	 * @return the rows that could not be turned into beans
	 */
	public Collection<N> getFilasNoProcesadas() {
		return filasNoProcesadas;
	}

	@Override
	public String toString() {
		// Every row not processed is printed in full, so ImporterData's log line grows with their
		// number.
		return "ImportResult [processed rows: " + filasProcesadas.size() + ", rows not processed: " + filasNoProcesadas.size()
				+ " " + filasNoProcesadas + "]";
	}

}
