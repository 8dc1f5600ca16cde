/*
 * Declares one source of package names, returned as a string collection.
 */
package ar.com.weldevio.common.reflection.provider;

import java.util.Collection;

public interface PackageProvider {
    
    public Collection<String> getPackages();

}
