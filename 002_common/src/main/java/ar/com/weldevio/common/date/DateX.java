/*
 * Wraps one mutable Calendar and exposes its fields with a 1-based month, plus chainable add and
 * set operations that change that calendar in place and return the same object. A DateX built from
 * a Date gets a non-lenient calendar with milliseconds cleared, so comparisons and minute
 * differences work on whole seconds. Every mutator writes to the shared calendar, so callers who
 * need the earlier value must copy it first; getFirstDay is the only method here that works on a
 * clone.
 */
package ar.com.weldevio.common.date;

import ar.com.weldevio.common.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

public class DateX implements Comparable<DateX> {

	/**
	 * Single source of state; getCalendar returns this same object, so changes made through it
	 * show up in this instance.
	 */
	private Calendar calendar;

	public DateX(final Date date) {
		this(createCalendar(date));
	}

	public DateX(final Calendar calendar) {
		setCalendar(calendar);
	}

	/**
	 * A null varargs array gives an empty array rather than an exception, and each Date becomes
	 * its own DateX in argument order.
	 */
	public static DateX[] create(final Date... dates) {

		Collection<DateX> result = new ArrayList<DateX>();

		if (dates != null) {
			for (Date date : dates) {
				result.add(new DateX(date));
			}
		}

		return result.toArray(new DateX[result.size()]);
	}

	/**
	 * Being non-lenient, a later out-of-range set such as day 32 makes the next field read throw
	 * instead of rolling into the next month.
	 */
	protected static Calendar createCalendar(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.setLenient(false);
		calendar.set(Calendar.MILLISECOND, 0);

		return calendar;
	}

	public void setLenient(boolean lenient) {
		getCalendar().setLenient(lenient);
	}

	public boolean isLenient() {
		return getCalendar().isLenient();
	}

	/**
	 * @return the calendar
	 */

	public Calendar getCalendar() {
		return this.calendar;
	}

	/**
	 * @param calendar
	 *            the calendar to set
	 */

	protected void setCalendar(Calendar calendar) {
		this.calendar = calendar;
	}

	public int getAmPm() {
		return getCalendar().get(Calendar.AM_PM);
	}

	public void setDayOfMonth(final int dayOfMonth) {
		getCalendar().set(Calendar.DAY_OF_MONTH, dayOfMonth);
	}

	public int getDayOfMonth() {
		return getCalendar().get(Calendar.DAY_OF_MONTH);
	}

	public int getMonth() {
		// Calendar months are 0-based, so January (0) is returned as 1; setMonth undoes this by
		// subtracting one.
		return getCalendar().get(Calendar.MONTH) + 1;
	}

	public void setMonth(final int month) {
		getCalendar().set(Calendar.MONTH, month - 1);
	}

	public void setDayOfWeek(final int dayOfWeek) {
		getCalendar().set(Calendar.DAY_OF_WEEK, dayOfWeek);
	}

	public int getDayOfWeek() {
		return getCalendar().get(Calendar.DAY_OF_WEEK);
	}

	public void setYear(final int year) {
		getCalendar().set(Calendar.YEAR, year);
	}

	public int getYear() {
		return getCalendar().get(Calendar.YEAR);
	}

	public void setDayOfYear(final int dayOfYear) {
		getCalendar().set(Calendar.DAY_OF_YEAR, dayOfYear);
	}

	public int getDayOfYear() {
		return getCalendar().get(Calendar.DAY_OF_YEAR);
	}

	public int getDay() {
		return getCalendar().get(Calendar.DAY_OF_MONTH);
	}

	public void setDay(int day) {
		getCalendar().set(Calendar.DAY_OF_MONTH, day);
	}

	public void setDayOfWeekInMonth(final int dayOfWeekInMonth) {
		getCalendar().set(Calendar.DAY_OF_WEEK_IN_MONTH, dayOfWeekInMonth);
	}

	public int getDayOfWeekInMonth() {
		return getCalendar().get(Calendar.DAY_OF_WEEK_IN_MONTH);
	}

	public int getHourAmPm() {
		return getCalendar().get(Calendar.HOUR);
	}

	public int getHour() {
		return getCalendar().get(Calendar.HOUR_OF_DAY);
	}

	public int getMinute() {
		return getCalendar().get(Calendar.MINUTE);
	}

	public int getSecond() {
		return getCalendar().get(Calendar.SECOND);
	}

	public String getAsText(final int field, final int style) {
		return getCalendar().getDisplayName(field, style, Locale.getDefault());
	}

	public boolean isDay(int day) {
		return getCalendar().get(Calendar.DAY_OF_WEEK) == day;
	}

	public DateX getFirstDayAsDateX(final int day) {
		return new DateX(getFirstDay(day));
	}

	public Date getFirstDay(final int day) {
		// Works on a clone so this instance keeps its value. The current day counts as a match, so
		// a Wednesday asked for Wednesday returns its own time, and asked for Monday (2) it moves
		// forward five days. day must be a Calendar day-of-week value from 1 to 7, or the loop
		// does not end.
		Calendar nextDateCalendar = (Calendar) calendar.clone();
		while (nextDateCalendar.get(Calendar.DAY_OF_WEEK) != day) {
			nextDateCalendar.add(Calendar.DAY_OF_WEEK, 1);
		}

		return nextDateCalendar.getTime();
	}

	public Date getDate() {
		return getCalendar().getTime();
	}

	public long asMillis() {
		return getDate().getTime();
	}

	@Override
	public String toString() {
		return getCalendar().getTime().toString();
	}

	@Override
	public int compareTo(final DateX o) {
		// Orders by the instant in milliseconds, whatever the leniency or other settings of either
		// calendar.
		return getCalendar().compareTo(o.getCalendar());
	}

	public DateX addMonths(final int months) {
		getCalendar().add(Calendar.MONTH, months);

		return this;
	}

	public DateX addDay() {
		return addDays(1);
	}

	public DateX addDays(final int days) {
		getCalendar().add(Calendar.DATE, days);
		return this;

	}

	public DateX addMinutes(final int minutes) {
		getCalendar().add(Calendar.MINUTE, minutes);
		return this;
	}

	public DateX addSeconds(final int seconds) {
		getCalendar().add(Calendar.SECOND, seconds);
		return this;

	}

	public DateX addHours(final int hours) {
		// Adding to the 12-hour field still moves the time by whole hours and carries into the
		// next day.
		getCalendar().add(Calendar.HOUR, hours);
		return this;

	}

	public DateX addWeeks(final int weeks) {
		getCalendar().add(Calendar.WEEK_OF_MONTH, weeks);
		return this;

	}

	public DateX setMonths(final int months) {
		// Unlike setMonth, this takes the raw 0-based Calendar month, so 1 means February.
		getCalendar().set(Calendar.MONTH, months);

		return this;
	}

	public DateX setDays(final int days) {
		getCalendar().set(Calendar.DATE, days);
		return this;

	}

	public DateX setMinutes(final int minutes) {
		getCalendar().set(Calendar.MINUTE, minutes);
		return this;
	}

	public DateX setSeconds(final int seconds) {
		getCalendar().set(Calendar.SECOND, seconds);
		return this;

	}

	public DateX setHoursAmPm(final int hours) {
		// Sets the 12-hour field, 0 to 11, and keeps the current AM or PM.
		getCalendar().set(Calendar.HOUR, hours);
		return this;

	}

	public DateX setHours(final int hours) {
		getCalendar().set(Calendar.HOUR_OF_DAY, hours);
		return this;

	}

	public DateX setWeeks(final int weeks) {
		getCalendar().set(Calendar.WEEK_OF_MONTH, weeks);
		return this;
	}

	public boolean isBetweenTime(DateX start, DateX end) {
		// Passes full date and time values to DateUtil.isBetween, not just the time of day.
		return DateUtil.isBetween(getDate(), start.getDate(), end.getDate());
	}

	public boolean isDate(int year, int month, int day) {
		return getYear() == year && getMonth() == month && getDayOfMonth() == day;
	}

	/**
	 * Return the difference from this date to the given date, in minutes.
	 * @param datex
	 * @return
	 */
	public int diffInMinutes(DateX datex) {
		// Positive when this date is later; dividing by DateUtil.MILLIS_TO_MINUTES truncates
		// toward zero, so any partial minute is dropped.
		long diff = asMillis() - datex.asMillis();
		return (int) (diff / DateUtil.MILLIS_TO_MINUTES);
	}

	public boolean isTime(DateX date) {
		// Ignores the date, so the same clock time on different days matches.
		return getHour() == date.getHour() && getMinute() == date.getMinute()
				&& getSecond() == date.getSecond();
	}
	
}
