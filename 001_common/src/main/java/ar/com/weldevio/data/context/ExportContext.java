package ar.com.weldevio.data.context;

import ar.com.weldevio.data.util.FileTypeSupportable;

import java.util.ArrayList;
import java.util.List;

/**
 * How beans are exported: the strategy that turns them into rows, the file type, the pages (1
 * based) they are written in, the name of those pages, whether a header row comes first, and how
 * many beans may be left out before the export fails.
 */
public class ExportContext {

	/**
	 * Starts at 0.
	 */
	private long maximoNoProcesado;
	private String nombre;
	/**
	 * Starts empty. Pages are only added, never removed, and a page added twice is listed twice.
	 */
	private List<Integer> paginas = new ArrayList<Integer>();
	private String nombreEstrategia;
	private FileTypeSupportable tipoArchivo;
	/**
	 * False until tieneHeader is called. No method sets it back to false.
	 */
	private boolean header;

	/**
	 * @return how many beans may be left out
	 */
	public long getMaximoNoProcesado() {
		return maximoNoProcesado;
	}

	/**
	 * @param maximoNoProcesado
	 *            how many beans may be left out before the export fails
	 */
	public void setMaximoNoProcesado(long maximoNoProcesado) {
		this.maximoNoProcesado = maximoNoProcesado;
	}

	/**
	 * @return the name of the pages
	 */
	public String getNombre() {
		return nombre;
	}

	/**
	 * @param nombre
	 *            the name of the pages
	 */
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	/**
	 * @return the pages the beans are written in, 1 based
	 */
	public List<Integer> getPaginas() {
		// Returns the list itself, so adding to it adds pages to this context.
		return paginas;
	}

	/**
	 * @param pagina
	 *            a page to write the beans in, 1 based
	 */
	public void agregarPagina(int pagina) {
		// Nothing checks that the page is 1 or more.
		paginas.add(pagina);
	}

	/**
	 * @return the strategy name
	 */
	public String getNombreEstrategia() {
		return nombreEstrategia;
	}

	/**
	 * @param nombreEstrategia
	 *            the name of the strategy that turns beans into rows
	 */
	public void setNombreEstrategia(String nombreEstrategia) {
		this.nombreEstrategia = nombreEstrategia;
	}

	/**
	 * @return the file type
	 */
	public FileTypeSupportable getTipoArchivo() {
		return tipoArchivo;
	}

	/**
	 * @param tipoArchivo
	 *            the file type
	 */
	public void setTipoArchivo(FileTypeSupportable tipoArchivo) {
		this.tipoArchivo = tipoArchivo;
	}

	/**
	 * Each page starts with the strategy's header row.
	 * 
	 * @return this context
	 */
	public ExportContext tieneHeader() {
		// Returns this context, so the call can be chained after the setters.
		this.header = true;
		return this;
	}

	/**
	 * @return true when each page starts with a header row
	 */
	public boolean hasHeader() {
		return header;
	}

}
