package ar.com.weldevio.common.helper;

/**
 * File system helpers.
 */
public class FileHelper {

	private FileHelper() {
	}

	/**
	 * @return the working directory of the running Java process, the base folder for local paths
	 */
	public static String getCurrentJavaClassPathProperty() {
		// This is the directory the JVM was started from, so it changes with how the process is
		// launched.
		return System.getProperty("user.dir");
	}

}
