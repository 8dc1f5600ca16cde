/*
 * Returns a new empty list on every call, so a caller that adds to it affects no later call.
 */
package ar.com.weldevio.common.reflection.provider.impl;

import ar.com.weldevio.common.reflection.provider.PackageProvider;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Provides no packages.
 */
public class EclipsePackageProvider implements PackageProvider {

    @Override
    public Collection<String> getPackages() {
        return new ArrayList<String>();
    }

}
