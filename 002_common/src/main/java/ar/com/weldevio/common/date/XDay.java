package ar.com.weldevio.common.date;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class XDay extends XDate {

    // ---[ Constants ]-------------------------------------------------------------------------------------------------------------------------------------
    public static final DateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd");

    // ---[ Attributes ]------------------------------------------------------------------------------------------------------------------------------------
    private boolean isHoliday;

    // ---[ Constructor ]-----------------------------------------------------------------------------------------------------------------------------------
    public XDay(final Date date) {
        this(date, DEFAULT_DATE_FORMAT, verifyIsHoliday(date));
    }

    public XDay(final Date date, final DateFormat dateFormat) {
        this(date, dateFormat, verifyIsHoliday(date));
    }

    public XDay(final Date date, final DateFormat dateFormat, final boolean isHoliday) {
        super(date, dateFormat);
        setHoliday(isHoliday);
    }

    // ---[ Behaviour ]-------------------------------------------------------------------------------------------------------------------------------------
    protected static boolean verifyIsHoliday(final Date date) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);

        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
    }

    // ---[ Accessors ]-------------------------------------------------------------------------------------------------------------------------------------
    /**
     * @return the isHoliday
     */

    public boolean isHoliday() {
        return isHoliday;
    }

    /**
     * @param isHoliday
     *            the isHoliday to set
     */

    protected void setHoliday(final boolean isHoliday) {
        this.isHoliday = isHoliday;
    }

    /**
     * @see java.lang.Object#toString()
     */

    @Override
    public String toString() {
        return getDateFormat().format(getDate()) + "|" + isHoliday() + "|" + isToday();
    }

    /**
     * Returns true if the given number is the day.
     *
     * @param number
     * @return
     */
    public boolean isDay(final int number) {
        return super.getDayOfMonth() == number;
    }

    /**
     * Returns true if the given number is the day of the year.
     *
     * @param number
     * @return
     */
    public boolean isDayOfYear(final int number) {
        return super.getDayOfYear() == number;
    }

    /**
     * Returns true if the given number is the day of the week.
     *
     * @param number
     * @return
     */
    public boolean isDayOfWeek(final int number) {
        return super.getDayOfWeek() == number;
    }

    /**
     * Returns true if this day is a Sunday.
     *
     * @return
     */
    public boolean isSunday() {
        Calendar calendar = super.createCalendar();

        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
    }

    /**
     * Returns true if this day is a Saturday.
     *
     * @return
     */
    public boolean isSaturday() {
        Calendar calendar = super.createCalendar();

        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY;
    }

    /**
     * Returns true if this day is a Friday.
     *
     * @return
     */
    public boolean isFriday() {
        Calendar calendar = super.createCalendar();

        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY;
    }

    /**
     * Returns true if this day is a Monday.
     *
     * @return
     */
    public boolean isMonday() {
        Calendar calendar = super.createCalendar();

        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY;
    }

    /**
     * Returns true if this day is a Thursday.
     *
     * @return
     */
    public boolean isThursday() {
        Calendar calendar = super.createCalendar();

        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY;
    }

    /**
     * Returns true if this day is a Wednesday.
     *
     * @return
     */
    public boolean isWednesday() {
        Calendar calendar = super.createCalendar();

        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY;
    }

    /**
     * Returns true if this day is a Tuesday.
     *
     * @return
     */
    public boolean isTuesday() {
        Calendar calendar = super.createCalendar();

        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY;
    }

    /**
     * Both bounds are exclusive: isDayBetween(1, 5) holds for days 2 to 4 only.
     */
    public boolean isDayBetween(final int minNumber, final int maxNumber) {
        final int dayOfMonth = getDayOfMonth();

        return dayOfMonth > minNumber && dayOfMonth < maxNumber;
    }
}
