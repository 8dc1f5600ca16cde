package ar.com.weldevio.common.util;

/**
 * Holds the names of the packages whose classes are to be found.
 */
public class PackageClassesFinder {

	private String[] packages;

	/**
	 * @param packages
	 *            the package names
	 */
	public PackageClassesFinder(String[] packages) {
		this.packages = packages;
	}

	/**
	 * @return the package names given
	 */
	public String[] getPackages() {
		return packages;
	}

}
