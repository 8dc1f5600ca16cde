/*
 * Builds one decade node of the calendar tree: from a start date it records the year's position
 * within its century and creates ten XYear objects up front, each of which builds its months and
 * days in turn. XCalendar creates these from January 1 of each start year and finds them by
 * comparing that stored number.
 */
package ar.com.weldevio.common.date;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class XDecade extends XDate {

    // ---[ Attributes ]------------------------------------------------------------------------------------------------------------------------------------
    private int decade;
    private List<XYear> years;

    // ---[ Constructor ]-----------------------------------------------------------------------------------------------------------------------------------
    public XDecade(final Date date, final DateFormat dateFormat) {
        super(date, dateFormat);

        int literalDecade;
        int year;
        int centuryStart;

        // get the year of the date
        Calendar calendar = super.createCalendar();
        literalDecade = calendar.get(Calendar.YEAR);
        // Integer division drops the last two digits: 1975 gives 1900, so the stored number
        // becomes 75; for 2000 it becomes 0.
        centuryStart = (literalDecade / 100) * 100;
        year = calendar.get(Calendar.YEAR);
        // set the decade within the century
        literalDecade = (literalDecade - centuryStart);
        setDecade(literalDecade);
        // set decade years
        setYears(initDecadeYears(year));
    }

    // ---[ Behaviour ]-------------------------------------------------------------------------------------------------------------------------------------

    protected List<XYear> initDecadeYears(final int initYear) {
        List<XYear> years = new ArrayList<XYear>();

        // Starts on January 1 of the given year, whatever the month and day of this decade's own
        // date.
        GregorianCalendar aDecadeCalendar = new GregorianCalendar(initYear, Calendar.JANUARY, 1);

        int maxDecadeYear = initYear + 10;
        // Produces the ten years from initYear to initYear + 9, for example 1970 to 1979.
        while (aDecadeCalendar.get(Calendar.YEAR) < maxDecadeYear) {
            final XYear xYear = new XYear(aDecadeCalendar.getTime(), getDateFormat());
            years.add(xYear);
            aDecadeCalendar.add(Calendar.YEAR, 1);
            // Each year is printed to standard output as it is built.
            System.out.println(xYear.toString());
        }

        return years;
    }

    // ---[ Accessors ]-------------------------------------------------------------------------------------------------------------------------------------
    /**
     * @see java.lang.Object#toString()
     */

    @Override
    public String toString() {
        return "XDecade: " + getDecade();
    }

    /**
     * @return the decade
     */

    public int getDecade() {
        return decade;
    }

    /**
     * @param decade
     *            the decade to set
     */

    public void setDecade(final int decade) {
        this.decade = decade;
    }

    /**
     * @return the years
     */

    public List<XYear> getYears() {
        return years;
    }

    /**
     * @param years
     *            the years to set
     */

    public void setYears(final List<XYear> years) {
        this.years = years;
    }

    /**
     * Returns true if this is the given number.
     *
     * @param decade
     * @return
     */
    public boolean isDecade(final int decade) {
        return getDecade() == decade;
    }
}
