/*
 * Holds one Date and a DateFormat and derives calendar fields from the date when asked; the
 * decade, year, month and day types here extend it. Each field getter and createCalendar builds a
 * new GregorianCalendar in the default time zone, so nothing is cached and callers can change a
 * returned calendar without affecting this object.
 */
package ar.com.weldevio.common.date;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class XDate {

    // ---[ Attributes ]------------------------------------------------------------------------------------------------------------------------------------
    private Date date;
    private DateFormat dateFormat;

    // ---[ Constructor ]-----------------------------------------------------------------------------------------------------------------------------------
    public XDate(final Date date, final DateFormat dateFormat) {
        super();

        setDate(date);
        setDateFormat(dateFormat);
    }

    // ---[ Behaviour ]-------------------------------------------------------------------------------------------------------------------------------------
    protected boolean isToday() {
        GregorianCalendar todayCalendar = new GregorianCalendar();
        todayCalendar.setTime(new Date());
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(getDate());

        // Reads the current clock on every call, so the result for the same object changes when
        // midnight passes.
        return calendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == todayCalendar.get(Calendar.MONTH)
                && calendar.get(Calendar.DAY_OF_YEAR) == todayCalendar.get(Calendar.DAY_OF_YEAR);
    }

    protected int getMonth() {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(getDate());

        // 0-based, so January is 0; XMonth.isMonth adds one before comparing with a 1-based
        // number.
        return calendar.get(Calendar.MONTH);

    }

    protected int getDayOfMonth() {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(getDate());

        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    protected int getDayOfYear() {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(getDate());

        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    protected int getDayOfWeek() {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(getDate());

        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    protected int getYear() {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(getDate());

        return calendar.get(Calendar.YEAR);
    }

    // ---[ Accessors ]-------------------------------------------------------------------------------------------------------------------------------------
    /**
     * @return the dateFormat
     */

    public DateFormat getDateFormat() {
        return dateFormat;
    }

    /**
     * @param dateFormat
     *            the dateFormat to set
     */

    public void setDateFormat(final DateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    /**
     * @return the date
     */

    public Date getDate() {
        return date;
    }

    /**
     * @param date
     *            the date to set
     */

    public void setDate(final Date date) {
        this.date = date;
    }

    /**
     * @see java.lang.Object#toString()
     */

    @Override
    public String toString() {
        // Calls isToday, so the text depends on the current date; a null date format makes this
        // throw.
        return "XDate: " + getDateFormat().format(getDate()) + "|" + isToday();
    }

    protected Calendar createCalendar() {
        // Returns a new calendar on each call; XYear and XMonth step that copy forward while
        // building their children, which leaves the stored date untouched.
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(getDate());

        return calendar;
    }
}
