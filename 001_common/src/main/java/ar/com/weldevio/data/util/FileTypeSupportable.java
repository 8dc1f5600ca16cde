package ar.com.weldevio.data.util;

/**
 * A kind of file that data can be imported from and exported to.
 */
public interface FileTypeSupportable {

	/**
	 * @param originalFilename
	 *            the name of an uploaded file
	 * @return true when the file is of this type, by its extension
	 */
	boolean supportFile(String originalFilename);

	/**
	 * @return the content type of the files of this type
	 */
	String getContentType();

}
