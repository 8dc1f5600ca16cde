package ar.com.weldevio.common.location;

import ar.com.weldevio.core.exception.NonBusinessException;

import java.io.File;
import java.io.IOException;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * Base del servidor
 * 
 */
public abstract class BaseServerLocation implements	ServerLocation {

	/**
	 * Path base donde están los archivos
	 */
	private String basePath;

	/**
	 * Lista de archivos que no seran borrados
	 */
	private List<String> nonDeleteFiles;

	/**
	 * Construtor
	 * 
	 * @param relativePath
	 *            Path relativo
	 */
	public BaseServerLocation (String relativePath) {
		setBasePath (relativePath);
		setNonDeleteFiles (new ArrayList<String> ());
	}

	/**
	 * Obtiene la lista de archivos no borrados
	 * @return La lista de archivos no borrados
	 */
	protected List<String> getNonDeleteFiles() {
		return this.nonDeleteFiles;
	}

	/**
	 * Setea la lista de archivos no borrados
	 * @param list La lista
	 */
	protected void setNonDeleteFiles(List<String> list) {
		this.nonDeleteFiles = list;
	}

	/**
	 * @see ar.com.weldevio.common.location.ServerLocation#getBasePath()
	 */
	public String getBasePath() {
		return basePath;
	}

	/**
	 * Establece el path base
	 * 
	 * @param base
	 *            El path base
	 */
	public void setBasePath(String base) {
		basePath = base;
	}

	/**
	 * @see ar.com.weldevio.common.location.ServerLocation#addNonDeletedFile(java.lang.String)
	 */
	public void addNonDeletedFile(String name) {
		getNonDeleteFiles ().add (name);
	}

	/**
	 * Indica si un archivo determinado se sno puede borrar
	 * @param file El nombre del archivo
	 * @return Si se no puede borrar, verdadero. Falso en otro caso.
	 */
	public boolean containsNonDeletedFile (String file) {
		return getNonDeleteFiles ().contains (file);
	}

	/**
	 * @see ar.com.weldevio.common.location.ServerLocation#getRealBasePath()
	 */
	public String getRealBasePath() {
		return getBasePath () + File.separatorChar;
	}

	/**
	 * @see ar.com.weldevio.common.location.ServerLocation#getReaPathFor(java.lang.String)
	 */
	public String getReaPathFor(String fileName) {
		return getRealBasePath () + fileName;
	}

	/**
	 * Obtiene el archivo para el nombre indicado, siempre que quede dentro del
	 * path base
	 * 
	 * @param fileName
	 *            El nombre del archivo
	 * @return El archivo, o null si queda fuera del path base
	 */
	private File resolveInBase (String fileName) {
		try {
			// Both paths are made absolute and normalized before comparing, so a name such as
			// "../x" collapses and then fails the startsWith test instead of escaping the base
			// directory.
			Path base = new File (getRealBasePath ()).toPath ().toAbsolutePath ().normalize ();
			Path target = new File (getReaPathFor (fileName)).toPath ().toAbsolutePath ().normalize ();
			// Path.startsWith compares whole name elements, not characters, so a sibling directory
			// like "base2" is not taken as inside "base".
			return target.startsWith (base) ? target.toFile () : null;
		} catch (InvalidPathException e) {
			// A name the file system cannot represent is treated the same as one outside the base:
			// the caller gets null rather than an exception.
			return null;
		}
	}

	/**
	 * @see ar.com.weldevio.common.location.ServerLocation#deleteFile(java.lang.String)
	 */
	public boolean deleteFile (String fileName) {
		// Names in the protected list are checked as given, before resolution, so only an exact
		// string match keeps a file; another spelling of the same path is not blocked.
		if (! containsNonDeletedFile (fileName)) {
			File file = resolveInBase (fileName);
			// Outside the base path the delete is refused silently and reported as false, the same
			// result as a missing or protected file.
			if (file == null) {
				return false;
			}
			return file.delete ();
		}
		return false;
	}

	/**
	 * @see ar.com.weldevio.common.location.ServerLocation#transferTo(org.springframework.web.multipart.MultipartFile, java.lang.String)
	 */
	public void transferTo (MultipartFile multipartFile, String destinationFileName) {

        try {
            // Transfiero el file al path definitivo
            File destinationFile = resolveInBase (destinationFileName);
            // Raised as IOException so it goes through the same NonBusinessException wrapping as a
            // failed transfer.
            if (destinationFile == null) {
            	throw new IOException ("Destination is outside the base path: " + destinationFileName);
            }
        	multipartFile. transferTo (destinationFile);

		} catch (IllegalStateException e) {
			throw new NonBusinessException ("Error transfering multipart file: " + e.getMessage(), e);
		} catch (IOException e) {
			throw new NonBusinessException ("Error transfering multipart file: " + e.getMessage(), e);
		}
	}
}
