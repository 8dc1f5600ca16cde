package ar.com.weldevio.common.form.util;

import java.io.Serializable;

/**
 * An imported row that could not be saved, as rendered for the user, and why.
 */
public class ImportError implements Serializable {

	/**
	 * Fixed, so errors serialized earlier can still be read after a compatible change to the
	 * class.
	 */
	private static final long serialVersionUID = -1693092616377012404L;

	private String renderedBean;
	private String reason;

	/**
	 * @param renderedBean
	 *            the row as the importable renders it
	 * @param reason
	 *            why the row was not saved
	 */
	public ImportError(String renderedBean, String reason) {
		this.renderedBean = renderedBean;
		this.reason = reason;
	}

	/**
	 * @return the row as the importable renders it
	 */
	public String getRenderedBean() {
		return renderedBean;
	}

	/**
	 * @return why the row was not saved
	 */
	public String getReason() {
		return reason;
	}

	@Override
	public String toString() {
		// A row rendered "A;B" with reason "bad" gives "A;B: bad"; null parts print as "null".
		return renderedBean + ": " + reason;
	}

}
