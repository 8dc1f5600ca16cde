package ar.com.weldevio.common.helper;

import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

/**
 * Bundles are located as bundlesDirectory/locale/bundleName, one folder per locale, rather than by
 * ResourceBundle's locale suffixes on a single base name.
 */
public class BundlesHelper {
	
	private final static Logger LOGGER = Logger.getLogger(BundlesHelper.class);
	
	private BundlesHelper() {
		super();
	}
	/**
	 * Returns an object from a bundle.
	 * 
	 * @param bundlesDirectory
	 * @param bundleName
	 * @param propertyName
	 * @param nullSafeValue
	 * @return
	 */
	public static Object getObject(final String bundlesDirectory, String bundleName, String propertyName, Object nullSafeValue) {
		// A missing key returns nullSafeValue instead of raising MissingResourceException; a
		// missing bundle still throws from getBundle.
		ResourceBundle bundle = BundlesHelper.getBundle(bundlesDirectory, bundleName);
		LOGGER.info("Getting string array [" + bundleName + "] with property name [" + propertyName + "] and null safe value [" + nullSafeValue + "].");
		if(!bundle.containsKey(propertyName)) {
			return nullSafeValue;
		}
		return bundle.getObject(propertyName);
	}
	/**
	 * Returns a string from a bundle.
	 * 
	 * @param bundlesDirectory
	 * @param bundleName
	 * @param propertyName
	 * @return
	 */
	public static String getString(final String bundlesDirectory, String bundleName, String propertyName) {
		// Falls back to the property name itself, so a missing entry shows its key instead of
		// null.
		return getString(bundlesDirectory, bundleName, propertyName, propertyName);
	}
	/**
	 * Returns a string from a bundle.
	 * 
	 * @param bundlesDirectory
	 * @param bundleName
	 * @param propertyName
	 * @param nullSafeValue
	 * @return
	 */
	public static String getString(final String bundlesDirectory, String bundleName, String propertyName, String nullSafeValue) {
		ResourceBundle bundle = BundlesHelper.getBundle(bundlesDirectory, bundleName);
		LOGGER.info("Getting string array [" + bundleName + "] with property name [" + propertyName + "] and null safe value [" + nullSafeValue + "].");
		if(!bundle.containsKey(propertyName)) {
			return nullSafeValue;
		}
		return bundle.getString(propertyName);
	}
	/**
	 * Returns a string array from a bundle  
	 * 
	 * @param bundlesDirectory
	 * @param bundleName
	 * @param propertyName
	 * @return
	 */
	public static String[] getStringArray(final String bundlesDirectory, String bundleName, String propertyName) {
		// The fallback is a one-element array holding the key.
		return getStringArray(bundlesDirectory, bundleName, propertyName, new String[] {propertyName});
	}
	/**
	 * Returns a string array from a bundle.
	 * 
	 * @param bundlesDirectory
	 * @param bundleName
	 * @param propertyName
	 * @param nullSafeValue
	 * @return
	 */
	public static String[] getStringArray(final String bundlesDirectory, String bundleName, String propertyName, String[] nullSafeValue) {
		ResourceBundle bundle = BundlesHelper.getBundle(bundlesDirectory, bundleName);
		LOGGER.info("Getting string array [" + bundleName + "] with property name [" + propertyName + "] and null safe value [" + nullSafeValue + "].");
		if(!bundle.containsKey(propertyName)) {
			return nullSafeValue;
		}
		return bundle.getStringArray(propertyName);
	}
	/**
	 * Obtiene el bundle con el bundleName en el locale por defecto.
	 * 
	 * @param bundlesDirectory
	 * @param bundleName
	 * @return
	 */
	public static ResourceBundle getBundle(final String bundlesDirectory, String bundleName) {
		return getBundle(bundlesDirectory, bundleName, Locale.getDefault());
	}
	/**
	 * Obtiene el bundle con el bundleName en el locale indicado.
	 * 
	 * @param bundlesDirectory
	 * @param bundleName
	 * @param locale
	 * @return
	 */
	public static ResourceBundle getBundle(final String bundlesDirectory, String bundleName, Locale locale) {
		// Locale.toString gives e.g. "es_AR", so directory "bundles" and name "messages" become
		// the base name "bundles/es_AR/messages".
		String localeDirectory = locale.toString();
		final String pathBundle = bundlesDirectory + "/" + localeDirectory + "/" + bundleName;
		LOGGER.info("Getting bundle [" + pathBundle + "] with locale [" + locale.toString() + "].");
        // This single-argument form still applies the JVM default locale to its own candidate
        // search, whatever locale was passed in.
        return ResourceBundle.getBundle(pathBundle);
	}
}
