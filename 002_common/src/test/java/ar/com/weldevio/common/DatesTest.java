/*
 * Tests the date utilities: DateX moving a date by days, the Day weekdays, a tree of decade, year,
 * month and day nodes, DateUtil range checks and the DateTimeHelper parse and format round trip.
 * Inputs come from DateUtil.createDate with months counted from 1, as 2024-3-5 reads back as month
 * 3. The current-year test depends on the system clock, so its expected values shift with the year
 * it runs in.
 */
package ar.com.weldevio.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ar.com.weldevio.common.date.DateX;
import ar.com.weldevio.common.date.Day;
import ar.com.weldevio.common.date.XCalendar;
import ar.com.weldevio.common.date.XDecade;
import ar.com.weldevio.common.date.XMonth;
import ar.com.weldevio.common.date.XYear;
import ar.com.weldevio.common.helper.DateTimeHelper;
import ar.com.weldevio.common.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/**
 * DateX, Day, the calendar nodes, DateUtil and DateTimeHelper.
 */
public class DatesTest {

	@Test
	public void dateXMovesThroughDaysOfTheWeek() {
		// March 5 2024 is a Tuesday; five days later is Sunday March 10, checked both through
		// DateX and through the plain Date.
		DateX date = new DateX(DateUtil.createDate(2024, 3, 5));
		assertEquals(3, date.getMonth());
		assertEquals(Day.TUESDAY, Day.getDay(date));
		date.addDays(5);
		assertTrue(date.isDate(2024, 3, 10));
		assertEquals(Day.SUNDAY, Day.getDay(date.getDate()));
		// getDays wraps past the end of the week, so Friday to Monday gives four days, and Monday
		// to Sunday counts forward 6.
		assertArrayEquals(new Day[] { Day.FRIDAY, Day.SATURDAY, Day.SUNDAY, Day.MONDAY }, Day.getDays(Day.FRIDAY, Day.MONDAY));
		assertEquals(6, Day.MONDAY.getDiffDays(Day.SUNDAY));
		assertNull(Day.getDay("sunday"));
	}

	@Test
	public void calendarNodesHoldTheirYearsMonthsAndDays() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
		// A decade started in 2020 reports 20 and holds ten years, so index 4 is 2024.
		XDecade decade = new XDecade(DateUtil.createDate(2020, 1, 1), format);
		assertEquals(20, decade.getDecade());
		assertEquals(10, decade.getYears().size());
		XYear leapYear = decade.getYears().get(4);
		assertTrue(leapYear.isYear(2024));
		XMonth february = leapYear.getMonth(2);
		// 2024 is a leap year, so February has 29 days; Saturday February 3 is expected to count
		// as a holiday, while Monday February 5 is not.
		assertEquals(29, february.getDays().size());
		assertTrue(february.getDay(3).isSaturday());
		assertTrue(february.getDay(3).isHoliday());
		assertFalse(february.getDay(5).isHoliday());
		assertTrue(february.getDaysBetween(1, 5).isDay(2));
	}

	@Test
	public void calendarHoldsTheDecadeOfTheCurrentYear() {
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		// Starting ten years before the current year, two decades are expected; years are looked
		// up by their last two digits, e.g. 2025 gives 25.
		XCalendar calendar = new XCalendar(true, currentYear - 10);
		assertEquals(2, calendar.getDecades().size());
		assertTrue(calendar.getDecadeYears(currentYear % 100).get(0).isYear(currentYear));
	}

	@Test
	public void inRangeTakesTheDayAsAWhole() {
		// The range crosses a year end, and both end days count as inside: February 10 is in,
		// February 11 and November 19 are out.
		Date start = DateUtil.createDate(2023, 11, 20);
		Date end = DateUtil.createDate(2024, 2, 10);
		assertTrue(DateUtil.inRange(start, end, 2023, 12, 31));
		assertTrue(DateUtil.inRange(start, end, 2024, 1, 5));
		assertTrue(DateUtil.inRange(start, end, 2024, 2, 10));
		assertFalse(DateUtil.inRange(start, end, 2024, 2, 11));
		assertFalse(DateUtil.inRange(start, end, 2023, 11, 19));
		// Passing the start date twice with the end date makes isBetween answer false, whereas
		// inRange counted its end day as inside.
		assertFalse(DateUtil.isBetween(start, start, end));
	}

	@Test
	public void dateTimeHelperParsesWhatItFormats() {
		// Text with milliseconds parses and formats back unchanged, while DATE_FORMAT gives only
		// the digits of year, month and day.
		Date date = DateTimeHelper.getDate("2024-03-05T10:20:30.400");
		assertEquals("2024-03-05T10:20:30.400", DateTimeHelper.getDateString(date));
		assertEquals("20240305", DateTimeHelper.getDateString(date, DateTimeHelper.DATE_FORMAT));
		assertNotNull(DateTimeHelper.getCurrentTime());
	}

	/**
	 * Unreadable text is expected to fail with an unchecked exception rather than yield null.
	 */
	@Test(expected = RuntimeException.class)
	public void dateTimeHelperRejectsUnreadableText() {
		DateTimeHelper.getDate("not a date");
	}

}
