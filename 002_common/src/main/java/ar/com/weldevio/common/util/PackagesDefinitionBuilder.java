/*
 * Subclasses supply package names, and each createPackageClassesFinder call builds a new
 * PackageClassesFinder from them.
 */
package ar.com.weldevio.common.util;

public abstract class PackagesDefinitionBuilder {

	protected abstract String[] getPackageNames();
	
	public PackageClassesFinder createPackageClassesFinder() {
		return new PackageClassesFinder(getPackageNames());
	}
}
