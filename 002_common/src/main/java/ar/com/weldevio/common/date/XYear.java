/*
 * Represents one year starting at its stored date and builds its XMonth list in the constructor,
 * with each month building its own days. Lookup by month number is 1-based and depends on XMonth
 * adding one to the 0-based calendar month.
 */
package ar.com.weldevio.common.date;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class XYear extends XDate {

    // ---[ Attributes ]------------------------------------------------------------------------------------------------------------------------------------
    private List<XMonth> months;

    // ---[ Constructor ]-----------------------------------------------------------------------------------------------------------------------------------
    public XYear(final Date date, final DateFormat dateFormat) {
        super(date, dateFormat);
        setMonths(initMonths());
    }

    // ---[ Behaviour ]-------------------------------------------------------------------------------------------------------------------------------------
    protected List<XMonth> initMonths() {
        List<XMonth> months = new ArrayList<XMonth>();

        Calendar calendar = createCalendar();
        int currentYear = calendar.get(Calendar.YEAR);

        // The year check is what ends the loop, since MONTH never goes above 11. A January 1 start
        // gives twelve months; a start in June gives only June to December.
        while (calendar.get(Calendar.YEAR) == currentYear && (calendar.get(Calendar.MONTH) <= 12)) {
            final XMonth xMonth = new XMonth(calendar.getTime(), getDateFormat());
            months.add(xMonth);
            calendar.add(Calendar.MONTH, 1);
        }

        return months;
    }

    // ---[ Accessors ]-------------------------------------------------------------------------------------------------------------------------------------
    /**
     * @return the months
     */

    public List<XMonth> getMonths() {
        return months;
    }

    /**
     * @param months
     *            the months to set
     */

    public void setMonths(final List<XMonth> months) {
        this.months = months;
    }

    /**
     * Returns the month of given number.
     * @param number
     * @return
     */
    public XMonth getMonth(final int number) {
        for (XMonth month : getMonths()) {
            // Returns null when no month matches, for example 1 for a year whose start date is in
            // June.
            if (month.isMonth(number)) {
                return month;
            }
        }

        return null;
    }

    /**
     * @see java.lang.Object#toString()
     */

    @Override
    public String toString() {
        // isToday is true only when this year's stored date is itself today.
        return "XYear: " + getDateFormat().format(getDate()) + "|" + isToday();
    }

    /**
     * Returns true if this is the given number.
     *
     * @param yearNumber
     * @return
     */
    public boolean isYear(final int yearNumber) {
        return super.createCalendar().get(Calendar.YEAR) == yearNumber;
    }

    /**
     * Returns whether a calendar for this year is lenient.
     *
     * @return
     */
    public boolean isLenient() {
        // Reports the setting of a freshly created calendar, not any setting held by this object,
        // since createCalendar builds a new one on each call.
        return createCalendar().isLenient();
    }

}
