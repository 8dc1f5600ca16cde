package ar.com.weldevio.common.date;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The days from this date to the end of its month; a mid-month start omits earlier days.
 */
public class XMonth extends XDate {

    // ---[ Attributes ]------------------------------------------------------------------------------------------------------------------------------------
    private List<XDay> days;

    // ---[ Constructor ]-----------------------------------------------------------------------------------------------------------------------------------
    public XMonth(final Date date, final DateFormat dateFormat) {
        super(date, dateFormat);
        setDays(initDays());
    }

    // ---[ Behaviour ]-------------------------------------------------------------------------------------------------------------------------------------
    protected List<XDay> initDays() {
        List<XDay> days = new ArrayList<XDay>();

        Calendar calendar = createCalendar();
        int currentMonth = calendar.get(Calendar.MONTH);

        // The month check ends the loop; the bound against getMaximum (31) is always met.
        while (calendar.get(Calendar.MONTH) == currentMonth && (calendar.get(Calendar.DAY_OF_MONTH) <= calendar.getMaximum(Calendar.DAY_OF_MONTH))) {
            final XDay xDay = new XDay(calendar.getTime(), getDateFormat());
            days.add(xDay);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        return days;
    }

    // ---[ Accessors ]-------------------------------------------------------------------------------------------------------------------------------------
    /**
     * @return the days
     */

    public List<XDay> getDays() {
        return days;
    }

    /**
     * @param days
     *            the days to set
     */

    public void setDays(final List<XDay> days) {
        this.days = days;
    }

    /**
     * Returns true if this is the given number.
     *
     * @param monthNumber
     * @return
     */
    public boolean isMonth(final int monthNumber) {
        // Converts the 0-based Calendar month so callers pass 1 to 12.
        return super.getMonth() + 1 == monthNumber;
    }

    /**
     * Returns the day that has the number number.
     * @param number
     * @return
     */
    public XDay getDay(final int number) {
        for (XDay day : getDays()) {
            if (day.isDay(number)) {
                return day;
            }
        }

        return null;
    }

    /**
     * Returns the first day that is between a min day number and a max day number (exclusive).
     * @param minNumber
     * @param maxNumber
     * @return
     */
    public XDay getDaysBetween(final int minNumber, final int maxNumber) {
        for (XDay day : getDays()) {
            if (day.isDayBetween(minNumber, maxNumber)) {
                return day;
            }
        }

        return null;
    }

    /**
     * @see java.lang.Object#toString()
     */

    @Override
    public String toString() {
        return "XMonth: " + (super.createCalendar().get(Calendar.MONTH) + 1);
    }
}
