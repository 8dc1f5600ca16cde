package ar.com.weldevio.common.date;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Calendar organized in decades, years, months and days, with a list of holiday days.
 */
public class XCalendar {

    // ---[ Constants]--------------------------------------------------------------------------------------------------------------------------------------
    public static final int MAXIMUN_YEARS = 200;
    /**
     * SimpleDateFormat is not thread-safe, and this shared static instance is used by default
     * calendars.
     */
    public static final DateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy/MMM/dd", Locale.getDefault());
    public static final int DEFAULT_MINIMUM_YEAR = 1970;

    // ---[ Attributes]-------------------------------------------------------------------------------------------------------------------------------------
    private Locale locale;
    private DateFormat dateFormat;
    private List<XDecade> decades;
    private List<XDay> holidays;
    private int initYear;
    private boolean toToday;

    // ---[ Constructors ]----------------------------------------------------------------------------------------------------------------------------------

    public XCalendar(final DateFormat dateFormat, final Locale locale, final List<XDay> holidays, final int initYear, final boolean toToday) {
        super();

        setDateFormat(dateFormat);
        setLocale(locale);
        setHolidays(holidays);
        setInitYear(initYear);
        setToToday(toToday);

        initDecades();
    }

    public XCalendar(final DateFormat dateFormat, final Locale locale, final List<XDay> holidays, final int initYear) {
        this(dateFormat, locale, holidays, initYear, true);
    }

    public XCalendar(final DateFormat dateFormat, final Locale locale, final List<XDay> holidays) {
        this(dateFormat, locale, holidays, DEFAULT_MINIMUM_YEAR);
    }

    public XCalendar(final DateFormat dateFormat, final Locale locale) {
        this(dateFormat, locale, new ArrayList<XDay>());
    }

    public XCalendar(final DateFormat dateFormat) {
        this(dateFormat, Locale.getDefault());
    }

    public XCalendar() {
        this(DEFAULT_DATE_FORMAT);
    }

    public XCalendar(final boolean toToday, final int initYear, final List<XDay> holidays, final Locale locale, final DateFormat dateFormat) {
        this(dateFormat, locale, holidays, initYear, toToday);
    }

    public XCalendar(final boolean toToday, final int initYear, final List<XDay> holidays, final Locale locale) {
        this(DEFAULT_DATE_FORMAT, locale, holidays, initYear, toToday);
    }

    public XCalendar(final boolean toToday, final int initYear, final List<XDay> holidays) {
        this(toToday, initYear, holidays, Locale.getDefault());
    }

    public XCalendar(final boolean toToday, final int initYear) {
        this(toToday, initYear, new ArrayList<XDay>());
    }

    public XCalendar(final boolean toToday) {
        this(toToday, DEFAULT_MINIMUM_YEAR);
    }

    // ---[ Behaviour ]-------------------------------------------------------------------------------------------------------------------------------------
    protected void initDecades() {

        List<XDecade> decades = new ArrayList<XDecade>();
        GregorianCalendar aTodayCalendar = new GregorianCalendar();
        aTodayCalendar.setTime(new Date());

        GregorianCalendar aCalendar = new GregorianCalendar(initYear, Calendar.JANUARY, 1);
        while ((isToToday() && aCalendar.getTime().compareTo(new Date()) < 0)
                || (!isToToday() && aCalendar.get(Calendar.YEAR) - initYear < MAXIMUN_YEARS)) {
            final XDecade xDecade = new XDecade(aCalendar.getTime(), dateFormat);
            decades.add(xDecade);
            if (isToToday()) {
                // Steps 10 years while that reaches no later than the current year; the final step
                // lands at current year + 2, so for initYear 1970 in 2025 the starts are 1970 to
                // 2020, then 2027, which ends the loop.
                if (aCalendar.get(Calendar.YEAR) + 10 <= aTodayCalendar.get(Calendar.YEAR)) {
                    aCalendar.add(Calendar.YEAR, 10);
                } else {
                    aCalendar.add(Calendar.YEAR, aTodayCalendar.get(Calendar.YEAR) - aCalendar.get(Calendar.YEAR) + 2);
                }
            } else {
                aCalendar.add(Calendar.YEAR, 10);
            }
        }
        setDecades(decades);
    }

    // ---[ Accessors ]-------------------------------------------------------------------------------------------------------------------------------------
    /**
     * @return the locale
     */

    public Locale getLocale() {
        return locale;
    }

    /**
     * @param locale
     *            the locale to set
     */

    public void setLocale(final Locale locale) {
        this.locale = locale;
    }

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
     * @return the decades
     */

    public List<XDecade> getDecades() {
        return decades;
    }

    /**
     * @param decades
     *            the decades to set
     */

    public void setDecades(final List<XDecade> decades) {
        this.decades = decades;
    }

    /**
     * @return the holidays
     */

    public List<XDay> getHolidays() {
        return holidays;
    }

    /**
     * @param holidays
     *            the holidays to set
     */

    public void setHolidays(final List<XDay> holidays) {
        this.holidays = holidays;
    }

    /**
     * @return the initYear
     */

    public int getInitYear() {
        return initYear;
    }

    /**
     * @param initYear
     *            the initYear to set
     */

    public void setInitYear(final int initYear) {
        this.initYear = initYear;
    }

    /**
     * Returns the decade for the given decade.
     * @param decade
     * @return
     */
    public XDecade getDecade(final int decade) {
        for (XDecade xDecade : getDecades()) {
            if (xDecade.isDecade(decade)) {
                return xDecade;
            }
        }

        return null;
    }

    /**
     * Returns all years of the given decade.
     *
     * @param decade
     * @return if none return an empty list
     */
    public List<XYear> getDecadeYears(final int decade) {
        XDecade xDecade = getDecade(decade);

        // Gives a new empty list when no decade matches, never null.
        return xDecade != null ? xDecade.getYears() : new ArrayList<XYear>();
    }

    /**
     * @return the toToday
     */

    public boolean isToToday() {
        return toToday;
    }

    /**
     * @param toToday
     *            the toToday to set
     */

    protected void setToToday(final boolean toToday) {
        this.toToday = toToday;
    }

}
