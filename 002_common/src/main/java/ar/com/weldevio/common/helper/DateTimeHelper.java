package ar.com.weldevio.common.helper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A new SimpleDateFormat is built on every call, because instances are not thread-safe and these
 * static methods may run on several threads.
 */
public class DateTimeHelper {

	/**
	 * Millisecond precision with a literal T and no zone field, so both formatting and parsing use
	 * the JVM default time zone.
	 */
	public final static String DEFAULT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";
	public final static String TIME_FORMAT = "HH:mm:ss";
	public final static String DATE_FORMAT = "yyyyMMdd";
	
	private DateTimeHelper() {
		super();
	}
	/**
	 * Obtiene la fecha en string con el formato indicado por parámetro.
	 * 
	 * @param date
	 *            Date
	 * @param dateFormat
	 *            String
	 * @return String
	 */
	public static String getDateString(Date date, String dateFormat) {
		DateFormat dateFormatter = new SimpleDateFormat(dateFormat);
		return dateFormatter.format(date);
	}
	/**
	 * Obtiene la fecha en string con formato DEFAULT_DATE_FORMAT.
	 * 
	 * @param date
	 *            Date
	 * @return String
	 */
	public static String getDateString(Date date) {
		return getDateString(date, DateTimeHelper.DEFAULT_DATE_FORMAT);
	}
	/**
	 * Get date from string. The default format is DEFAULT_DATE_FORMAT.
	 * 
	 * @param dateString
	 *            String
	 * @return Date
	 */
	public static Date getDate(String dateString) {
		return getDate(dateString, DateTimeHelper.DEFAULT_DATE_FORMAT);
	}
	/**
	 * Obtiene una fecha a través de un string y el formato de la fecha.
	 * 
	 * @param dateString
	 * @param dateFormat
	 * @return
	 */
	public static Date getDate(String dateString, String dateFormat) {
		DateFormat formatter = new SimpleDateFormat(dateFormat);
		Date date = null;
		try {
			// The formatter is lenient by default, so out-of-range fields roll over, e.g. month 13
			// becomes January of the next year. Only ParseException is wrapped in an unchecked
			// exception.
			date = formatter.parse(dateString);
		} catch (ParseException e) {
			throw new RuntimeException("Error parsing date: ", e);
		}
		return date;
	}
	/**
	 * Obtiene la current date.
	 * 
	 * @return
	 */
	public static String getCurrentDate() {
		Date currentDate = new Date();
		// Eight digits, year first, in the default time zone.
		DateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
		return dateFormat.format(currentDate);
	}
	/**
	 * Obtiene la current time.
	 * 
	 * @return
	 */
	public static String getCurrentTime() {
		Date currentDate = new Date();
		DateFormat dateFormat = new SimpleDateFormat(TIME_FORMAT);
		return dateFormat.format(currentDate);
	}
}
