package ar.com.weldevio.common.date;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Days of the week in Calendar order, each knowing its Calendar constant and its successor, so the
 * week wraps from SATURDAY to SUNDAY.
 */
public enum Day {
    SUNDAY("SUNDAY") {
        public int getDay() {
            return Calendar.SUNDAY;
        }

        public Day getNextDay() {
            return MONDAY;
        }
    },
    MONDAY("MONDAY") {
        public int getDay() {
            return Calendar.MONDAY;
        }

        public Day getNextDay() {
            return TUESDAY;
        }
    },
    TUESDAY("TUESDAY") {
        public int getDay() {
            return Calendar.TUESDAY;
        }

        public Day getNextDay() {
            return WEDNESDAY;
        }
    },
    WEDNESDAY("WEDNESDAY") {
        public int getDay() {
            return Calendar.WEDNESDAY;
        }

        public Day getNextDay() {
            return THURSDAY;
        }
    },
    THURSDAY("THURSDAY") {
        public int getDay() {
            return Calendar.THURSDAY;
        }

        public Day getNextDay() {
            return FRIDAY;
        }
    },
    FRIDAY("FRIDAY") {
        public int getDay() {
            return Calendar.FRIDAY;
        }

        public Day getNextDay() {
            return SATURDAY;
        }
    },
    SATURDAY("SATURDAY") {
        public int getDay() {
            return Calendar.SATURDAY;
        }

        public Day getNextDay() {
            return SUNDAY;
        }
    };

    String name;

    /**
     * Returns a numerical value of a day.
     *
     * @return
     */
    public abstract int getDay();

    /**
     * Returns true if this day is same day given.
     *
     * @param day
     * @return
     */
    public boolean isDay(final Day day) {
        return this == day;
    }

    /**
     * Returns true if this day is same day given.
     *
     * @param day
     * @return
     */
    public boolean isDay(final int day) {
        return getDay() == day;
    }

    Day(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns next day.
     *
     * @return
     */
    public abstract Day getNextDay();

    /**
     * Returns a day with mathching name or null if none.
     *
     * @param name
     * @return
     */
    public static Day getDay(final String name) {
        // Matching is case-sensitive and a null name matches nothing, giving null.
        for (Day day : Day.values()) {
            if (day.hasName(name)) {
                return day;
            }
        }

        return null;
    }

    /**
     * Returns true if has the same name.
     *
     * @param name
     * @return
     */
    public boolean hasName(final String name) {
        return getName().equals(name);
    }

    /**
     * Returns a day with matching numerical value or null if none.
     *
     * @param aDay
     * @return
     */
    public static Day getDay(final int aDay) {
        // Returns null for any value outside Calendar.SUNDAY to Calendar.SATURDAY.
        for (Day day : Day.values()) {
            if (day.isDay(aDay)) {
                return day;
            }
        }

        return null;
    }

    /**
     * Returns a day for given date
     *
     * @param date
     * @return
     */
    public static Day getDay(final Date date) {
        return getDay(new DateX(date));
    }

    /**
     * Returns a day for given date
     *
     * @param date
     * @return
     */
    public static Day getDay(final DateX date) {
        return getDay(date.getDayOfWeek());
    }

    /**
     * Returns all days (one per one until the endDay) beetween the startDay and
     * endDay.
     *
     * @param endDay
     * @return
     */
    public static Day[] getDays(final Day startDay, final Day endDay) {
        // Walks forward with wrap-around, both ends included: FRIDAY to MONDAY gives FRIDAY,
        // SATURDAY, SUNDAY, MONDAY. Equal ends give a one-element array.
        List<Day> days = new ArrayList<Day>();
        if (startDay.isDay(endDay)) {
            days.add(startDay);
        }

        Day day = startDay;
        while (!day.isDay(endDay)) {
            days.add(day);
            day = day.getNextDay();
        }

        if (!startDay.isDay(endDay)) {
            days.add(endDay);
        }

        return days.toArray(new Day[days.size()]);
    }

    /**
     * Returns the diff of days beetween this and the given day.
     *
     * @param day
     * @return
     */
    public int getDiffDays(final Day day) {
        // Counts days forward only, so MONDAY to SUNDAY is 6, never -1.
        return getDays(this, day).length - 1;
    }

}
