/*
 * Calendar helpers that work on plain year, month and day numbers, with months counted from 1.
 * Results in milliseconds refer to local midnight in the default time zone.
 */
package de.mn77.base.data.datetime;

import java.time.Year;
import java.time.YearMonth;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class U_DateTime {

	private U_DateTime() {}


	/**
	 * @return The local midnight after adding the days, in milliseconds
	 */
	public static long addDays(final int year, final int month, final int day, final int amount) {
		// GregorianCalendar counts months from 0, hence month - 1.
		final GregorianCalendar gc = new GregorianCalendar(year, month - 1, day);
		// add rolls over month and year ends, so adding 1 to the last day of a month gives the
		// first day of the next month, and a negative amount goes back.
		gc.add(Calendar.DAY_OF_MONTH, amount);
		return gc.getTimeInMillis();
	}

	public static int daysOfMonth(final int year, final int month) {
		// YearMonth.of throws DateTimeException for a month outside 1 to 12.
		return YearMonth.of(year, month).lengthOfMonth();
	}

	/**
	 * @return The local midnight of the date, in milliseconds
	 */
	public static long toMilliSec(final int year, final int month, final int day) {
		return new GregorianCalendar(year, month - 1, day).getTimeInMillis();
	}

	/**
	 * The century is chosen so that the year lies within 80 years before and 20 years after the
	 * current year.
	 */
	public static int yearShortToLong(final String yy) {
		final int current = Year.now().getValue();
		// Puts yy in the current century. For a current year of 2040, "65" gives 2065, which is
		// above 2060, so the result is 1965; "60" stays 2060. The accepted window is from above
		// current - 80 up to current + 20.
		final int year = current - current % 100 + Integer.parseInt(yy);
		if(year > current + 20) return year - 100;
		if(year <= current - 80) return year + 100;
		return year;
	}

}
