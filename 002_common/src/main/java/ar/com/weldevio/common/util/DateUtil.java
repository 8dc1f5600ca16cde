/*
 * Static helpers for building, parsing, formatting and comparing java.util.Date values, with
 * pattern constants for SimpleDateFormat and millisecond conversion factors. The Calendar-based
 * builders start from Calendar.getInstance, so fields they do not set come from the current moment
 * in the default time zone, and each parse or format call creates its own formatter.
 */
package ar.com.weldevio.common.util;

import ar.com.weldevio.common.date.DateX;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    public static final String HTML_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm";
    public static final String SHORT_DATE_FORMAT = "dd/MM/yyyy";
    public static final String SHORT_TIME_FORMAT = "hh:mm";
    public static final String SHORT_24_TIME_FORMAT = "HH:mm a";
    public static final String FULL_DATE_TIME_FORMAT = "dd/MM/yyyy HH:mm";
    public static final String LONG_DATE_FORMAT_UNDERSCORED = "yyyyddMM_HHmm_a";

    // Conversion constants.
    public static final int MILLIS_TO_SECONDS = 1000;
    /**
     * Worked values: a minute is 60000 ms and an hour is 3600000 ms.
     */
    public static final int MILLIS_TO_MINUTES = 60 * DateUtil.MILLIS_TO_SECONDS;
    public static final int MILLIS_TO_HOURS = 60 * DateUtil.MILLIS_TO_MINUTES;

    public static final int HOUR_TO_MINUTES = 60;

    /**
     * Default Constructor.
     * Not meant to be instantiated.
     */
    protected DateUtil() {
    }

    public static Date createDate(String date, String dateFormatString) {
        DateFormat dateFormat = new SimpleDateFormat(dateFormatString);

        try {
            return dateFormat.parse(date);
        }
        catch (ParseException e) {
            // The checked ParseException is wrapped in an unchecked RuntimeException that keeps it
            // as cause, so callers need no try block.
            throw new RuntimeException("Cannot parse date [" + date + "].", e);
        }
    }

    public static Date createTime(int hours, int minutes, int seconds) {
        return DateUtil.createTimeAm(hours, minutes, seconds);
    }

    public static Date createTimeAm(int hours, int minutes, int seconds) {
        return DateUtil.createTime(hours, minutes, seconds, Calendar.AM);
    }

    public static Date createTimePm(int hours, int minutes, int seconds) {
        return DateUtil.createTime(hours, minutes, seconds, Calendar.PM);
    }

    public static Date createTime(int hours, int minutes, int seconds, int amPm) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.HOUR is the 12-hour field, so createTimePm(3, 15, 0) yields 15:15:00 on the
        // current day; milliseconds keep their current value.
        calendar.set(Calendar.HOUR, hours);
        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.SECOND, seconds);

        // Set am/pm.
        calendar.set(Calendar.AM_PM, amPm);
        return calendar.getTime();
    }

    public static Date createDate(int year, int month, int day) {
        return DateUtil.createDate(year, month, day, 0, 0, 0);
    }

    public static Date createDate(int year, int month, int day, int hour, int minutes, int seconds) {
        Calendar calendar = Calendar.getInstance();
        // Because the month start at 0.
        calendar.set(year, month - 1, day, hour, minutes, seconds);
        // Milliseconds are not reset, so two dates built from the same fields can differ below the
        // second.
        return calendar.getTime();
    }

    public static String formatDate(Date date, String dateFormatString) {
        if (date != null) {
            DateFormat dateFormat = new SimpleDateFormat(dateFormatString);
            return dateFormat.format(date);
        }
        else {
            // A null date gives the text null rather than throwing.
            return "null";
        }
    }

    public static boolean isBetween(Date date, Date minDate, Date maxDate) {
        // Both bounds are exclusive: a date equal to minDate or maxDate is not between them.
        return date.after(minDate) && date.before(maxDate);
    }

    public static boolean inRange(Date startDate, Date endDate, int year, int month, int day) {
        DateX start = new DateX(startDate);
        DateX end = new DateX(endDate);

        // The day is compared as a whole, as yyyyMMdd, against both bounds, which are included.
        int date = year * 10000 + month * 100 + day;
        // Month and day each fill two decimal digits, so month 3 day 5 gives 305 and a later year
        // always outranks any month and day.
        return start.getYear() * 10000 + start.getMonth() * 100 + start.getDayOfMonth() <= date
                && date <= end.getYear() * 10000 + end.getMonth() * 100 + end.getDayOfMonth();
    }
}
