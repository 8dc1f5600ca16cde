package ar.com.weldevio.data.result;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;

/**
 * The file an export wrote, and the beans it wrote and left out.
 *
 * @param <P>
 *            the type of the exported beans
 * @param <N>
 *            the type of the beans left out
 */
public class ExportResult<P, N> {

	private byte[] data;
	/**
	 * Filled by ExporterData while it exports. The getters hand out these same lists.
	 */
	private Collection<P> filasProcesadas = new ArrayList<P>();
	private Collection<N> filasNoProcesadas = new ArrayList<N>();

	/**
	 * @return the bytes of the file
	 */
	public byte[] getData() {
		return data;
	}

	/**
	 * @param data
	 *            the bytes of the file
	 */
	public void setData(byte[] data) {
		this.data = data;
	}

	/**
	 * @return the bytes of the file, to read
	 */
	public InputStream getDataAsInputStream() {
		// The stream reads the array itself. Before setData, data is null and ByteArrayInputStream
		// throws NullPointerException.
		return new ByteArrayInputStream(data);
	}

	/**
	 * @return the exported beans
	 */
	public Collection<P> getFilasProcesadas() {
		return filasProcesadas;
	}

	/**
	 * @return the beans the strategy could not write
	 */
	public Collection<N> getFilasNoProcesadas() {
		return filasNoProcesadas;
	}

}
