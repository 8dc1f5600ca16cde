/*
 * Builds the path of a .vm template inside a per-locale subdirectory, using the JVM default locale
 * unless a locale is passed.
 */
package ar.com.weldevio.common.helper;

import java.util.Locale;

import org.apache.log4j.Logger;

public class TemplatesHelper {

	private final static Logger LOGGER = Logger.getLogger(TemplatesHelper.class);
	
	public static String getTemplatePath(String templateName, String templateDirectory) {
		Locale locale = Locale.getDefault();
		return getTemplatePath(templateName, templateDirectory, locale);
	}
	public static String getTemplatePath(String templateName, String templateDirectory, Locale locale) {
		String localeDirectory = locale.toString();
		final String directory = templateDirectory + "/" + localeDirectory + "/";
		// For example, name "mail", directory "templates" and locale en_US give
		// "templates/en_US/mail.vm"; pass the name without extension, since ".vm" is appended
		// here.
		final String pathTemplate = directory + templateName + ".vm";
		LOGGER.info("Getting template path [" + pathTemplate + "] with locale [" + locale.toString() + "]");
        return pathTemplate;
	}
}
