/*
 * Names deployment profiles as string constants, with matching negated forms.
 */
package ar.com.weldevio.common.util;

/**
 * Profile names.
 */
public interface Profiles {
	
	public static final String DEV = "dev";
	public static final String LOCAL = "local";
	public static final String TEST = "test";
	public static final String PROD = "prod";
	public static final String REMOTE = "remote";
	
	/**
	 * Each negated constant is its base name prefixed with an exclamation mark, so NOT_TEST is
	 * !test.
	 */
	public static final String NOT_TEST = "!" + TEST;
	public static final String NOT_LOCAL = "!" + LOCAL;
	public static final String NOT_DEV = "!" + DEV;
	public static final String NOT_PROD = "!" + PROD;
	public static final String NOT_REMOTE = "!" + REMOTE;

}
