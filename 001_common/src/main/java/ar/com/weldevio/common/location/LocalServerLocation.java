/*
 * Roots file storage in a local directory, against which the inherited delete and transfer methods
 * resolve file names.
 */
package ar.com.weldevio.common.location;

import ar.com.weldevio.common.helper.FileHelper;

import java.io.File;

/**
 * Base del servidor
 * 
 */
public class LocalServerLocation extends BaseServerLocation {

	/**
	 * Construtor
	 * 
	 * @param basePath
	 *            Path relativo
	 */
	public LocalServerLocation (String basePath) {
		// Joins the two parts with the platform separator before the base class stores the result.
		super (FileHelper.getCurrentJavaClassPathProperty () + File.separatorChar + basePath);
	}
	/**
	 * @see ar.com.weldevio.common.location.ServerLocation#getRealBasePath()
	 */
	public String getRealBasePath() {
		return getBasePath () + File.separatorChar;
	}

}
