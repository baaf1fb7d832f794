package de.mn77.base.data.datetime;

import de.mn77.base.data.A_Comparable;
import de.mn77.base.data.constant.LANGUAGE;
import de.mn77.base.data.form.FormDateTime;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_Runtime;

import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Simple Date Class.
 */
public class MDate extends A_Comparable<I_Date> implements I_Date {

	private final int     year;
	private final int     month;
	private final int     day;

	public MDate() {
		// Today's date in the default time zone.
		this(new GregorianCalendar());
	}

	/**
	 * Create a MDate for a specific date.
	 */
	public MDate(final Calendar gc) {
		Err.ifNull(gc);
		// Neither this constructor nor the Date, long and String ones calls iCheck. The 1600..2999
		// year range is enforced only through the int constructor. The String one checks month and
		// day.
		this.year = gc.get(Calendar.YEAR);
		this.month = gc.get(Calendar.MONTH) + 1; // GregorianCalendar is 0-based!
		this.day = gc.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Create a MDate for a specific date.
	 */
	public MDate(final Date date) {
		Err.ifNull(date);
		final GregorianCalendar gc = new GregorianCalendar();
		gc.setTimeInMillis(date.getTime());

		this.year = gc.get(Calendar.YEAR);
		this.month = gc.get(Calendar.MONTH) + 1; // GregorianCalendar is 0-based!
		this.day = gc.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Create a MDate for a specific date.
	 */
	public MDate(final int year, final int month, final int day) {
		this.iCheck(year, month, day);
		this.day = day;
		this.month = month;
		this.year = year;
	}

	/**
	 * Create a MDate for a specific date.
	 *
	 * @param ms - Unix Standard time as milliSeconds
	 */
	public MDate(final long ms) {
		final GregorianCalendar gc = new GregorianCalendar();
		gc.setTimeInMillis(ms);
		this.year = gc.get(Calendar.YEAR);
		this.month = gc.get(Calendar.MONTH) + 1; // GregorianCalendar is 0-based!
		this.day = gc.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Create a MDate for a specific date.
	 *
	 * @param date - "yyyy-MM-dd" or "dd.MM.yyyy" or "dd.MM.yy"
	 */
	public MDate(String date) {
		Err.ifNull(date);
		// Taken before the 'T' cut, so an ISO date-time longer than 10 chars can never reach the
		// two flexible branches with their length limits.
		final int laenge = date.length();

		try {
			// Cuts a date-time such as "2020-05-17T10:00" down to its date part.
			if(date.length() >= 11 && date.charAt(10) == 'T')
				date = date.substring(0, 10);

			if(date.matches("[1-2][0-9][0-9][0-9]-[0-1][0-9]-[0-3][0-9]")) { // yyyy-MM-dd

				this.year = this.iParse(4, date.substring(0, 4));
				this.month = this.iParse(2, date.substring(5, 7));
				this.day = this.iParse(2, date.substring(8, 10));

			} else if(date.matches("[0-3][0-9].[0-1][0-9].[1-2][0-9][0-9][0-9]")) { // dd.MM.yyyy

				this.year = this.iParse(4, date.substring(6, 10));
				this.month = this.iParse(2, date.substring(3, 5));
				this.day = this.iParse(2, date.substring(0, 2));

			} else if(date.matches("[0-3][0-9].[0-1][0-9].[0-9][0-9]")) { // dd.MM.yy

				this.year = U_DateTime.yearShortToLong(date.substring(6, 8));
				this.month = this.iParse(2, date.substring(3, 5));
				this.day = this.iParse(2, date.substring(0, 2));

			} else if(laenge >= 6 && laenge <= 10 && date.matches("^[0-3]?[0-9]\\.[01]?[0-9]\\.[12]?[0-9]{1,3}$")) { // d.M.y - nicht eindeutig, dd immer vor MM zu parsen

				final String regex = "^([0-9]+)\\.([0-9]+)\\.([0-9]+)$";
				String tjahr = date.replaceFirst(regex, "$3");

				// Years with 1 or 3 digits are rejected. For example "1.2.23" uses the two-digit
				// rule and "1.2.2023" is taken as is.
				if(tjahr.length() == 1 || tjahr.length() == 3) throw Err.invalid(date);

				this.day = Integer.parseInt(date.replaceFirst(regex, "$1"));
				this.month = Integer.parseInt(date.replaceFirst(regex, "$2"));
				this.year = tjahr.length() == 2
				? U_DateTime.yearShortToLong(tjahr)
				: Integer.parseInt(tjahr);

			} else if(laenge >= 8 && laenge <= 10 && date.matches("^[12]?[0-9]{1,3}-[01]?[0-9]-[0-3]?[0-9]$")) { // y-M-d

				final String regex = "^([0-9]+)-([0-9]+)-([0-9]+)$";

				this.day = Integer.parseInt(date.replaceFirst(regex, "$3"));
				this.month = Integer.parseInt(date.replaceFirst(regex, "$2"));
				this.year = Integer.parseInt(date.replaceFirst(regex, "$1"));

			} else throw Err.invalid(date);

			Err.ifOutOfBounds(1, 12, this.month);
			Err.ifOutOfBounds(1, U_DateTime.daysOfMonth(this.year, this.month), this.day);

		} catch(final Err_Runtime f) {
			throw Err.wrap(f, "Invalid String!", date);
		}
	}

	@Override
	public int diffDays(final I_Date d) {
		final long current = U_DateTime.toMilliSec(this.year, this.month, this.day); // Current Date - long in Milisekunden
		final long target = U_DateTime.toMilliSec(d.getYear(), d.getMonth(), d.getDay()); // Target Date - long in Milisekunden
		final double diff_ms = target - current; // Difference in Milisekunden
		final double diffdays = diff_ms / 1000 / 60 / 60 / 24; // Difference in Days
		int days = (int)diffdays;
		// A remainder above 0.9 of a day counts as a whole day away from zero. For example 6.96
		// becomes 7, but 6.5 stays 6.
		if(Math.abs(diffdays - (int)diffdays) > 0.9)
			days += diffdays > 0 ? 1 : -1; // if havily rounding, use one more day
		return days;
	}

	@Override
	public int diffMonths(final I_Date d) {
		// Counts only full months. It is negative when d is earlier than this date.
		final boolean dig = d.isGreater(this);
		final I_Date small = dig ? this : d, big = dig ? d : this;

		int result = small.diffYears(big) * 12;
		int k1 = big.getMonth() - small.getMonth();
		// For 2020-03-15 to 2021-03-10, k1 becomes 12 here and the day check below lowers the result
		// to 11.
		if(k1 < 0 || k1 == 0 && big.getDay() < small.getDay()) k1 += 12;
		result += k1;
		if(big.getDay() < small.getDay()) result--;
		if(!dig) result = -result;

		return result;
	}

	@Override
	public int diffYears(final I_Date d) {
		final boolean dig = d.isGreater(this);
		final I_Date small = dig ? this : d, big = dig ? d : this;

		int result = big.getYear() - small.getYear();
		// A year counts only once the day is reached. For 2020-05-10 to 2021-05-09 the result is
		// 0.
		if(big.getMonth() < small.getMonth() || big.getMonth() == small.getMonth() && big.getDay() < small.getDay())
			result--;
		if(!dig) result = -result;

		return result;
	}

	@Override
	public I_Date getAddDays(final int amount) {
		final long added = U_DateTime.addDays(this.getYear(), this.getMonth(), this.getDay(), amount);
		return new MDate(added);
	}

	@Override
	public I_Date getAddMonths(final int amount) {
		final GregorianCalendar gc = this.iGetGregorian();
		// Calendar.add clamps the day to the end of the target month. For example 2020-01-31 plus
		// one month gives 2020-02-29.
		gc.add(Calendar.MONTH, amount);
		return new MDate(gc);
	}

	@Override
	public I_Date getAddWeeks(final int amount) { return this.getAddDays(7 * amount); }

	@Override
	public I_Date getAddYears(final int amount) {
		final GregorianCalendar gc = this.iGetGregorian();
		gc.add(Calendar.YEAR, amount);
		return new MDate(gc);
	}

	@Override
	public int getDay() { return this.day; }

	@Override
	public int getDayOfWeek() { // Monday=1 ... Sunday=7
		final GregorianCalendar gc = this.iGetGregorian();
		// Calendar counts Sunday=1 to Saturday=7. Subtracting 1 makes Sunday 0, which is mapped to
		// 7.
		final int dow = gc.get(Calendar.DAY_OF_WEEK) - 1;
		return dow == 0 ? 7 : dow;
	}

	@Override
	public int getDayOfYear() { // 1 bis 366
		final GregorianCalendar gc = this.iGetGregorian();
		return gc.get(Calendar.DAY_OF_YEAR);
	}

	@Override
	public int getMonth() { return this.month; }

	@Override
	public int getQuarterOfYear() {
		if(this.month >= 1 && this.month <= 3) return 1;
		if(this.month >= 4 && this.month <= 6) return 2;
		if(this.month >= 7 && this.month <= 9) return 3;
		return 4;
	}

	/**
	 * The new day is validated against this month. For example day 30 on a February date throws.
	 */
	@Override
	public I_Date getSetDay(final int newDay) { return new MDate(this.year, this.month, newDay); }

	@Override
	public I_Date getSetMonth(final int newMonth) { return new MDate(this.year, newMonth, this.day); }

	@Override
	public I_Date getSetYear(final int newYear) { return new MDate(newYear, this.month, this.day); }

	@Override
	public long getValueMilliseconds() { return U_DateTime.toMilliSec(this.getYear(), this.getMonth(), this.getDay()); }

	/**
	 * ISO week in 1..53. LocalDate.of throws for fields that do not form a real date.
	 */
	@Override
	public int getWeek() { return LocalDate.of(this.year, this.month, this.day).get(IsoFields.WEEK_OF_WEEK_BASED_YEAR); }

	@Override
	public int getWeekOfYear() {
		GregorianCalendar gc = this.iGetGregorian();
		// WEEK_OF_YEAR follows the week rules of the default locale.
		int woy = gc.get(Calendar.WEEK_OF_YEAR);
		if(month == 1 && woy > 50)
			/*
			 * Early January still belonging to the last week of the previous year
			 */
			return 0;
		MDate base = new MDate(year, 1, 1);
		if(base.getDayOfWeek() > 1 && base.getWeek() < 50)
			/*
			 * January 1st is not a Monday, but belongs to the first ISO week
			 */
			woy--;
		return woy;
	}

	@Override
	public int getYear() { return this.year; }

	@Override
	public boolean isEqual(final I_Date date) {
		Err.ifNull(date);
		if(date.getYear() == this.getYear() &&
			date.getMonth() == this.getMonth() &&
			date.getDay() == this.getDay()) return true;
		return false;
	}

	@Override
	public boolean isGreater(final I_Date date) {
		final long target = U_DateTime.toMilliSec(date.getYear(), date.getMonth(), date.getDay()); // Target Date - long in Milisekunden
		final long current = U_DateTime.toMilliSec(this.getYear(), this.getMonth(), this.getDay()); // Current Date - long in Milisekunden

		// Strictly later only. Equal dates give false.
		if(current > target) return true;
		return false;
	}

	@Override
	public String toString() { return FormDateTime.composeISO(this); }

	@Override
	public String toString(final Object... format) { return format.length == 0 ? this.toString() : FormDateTime.compose(this, LANGUAGE.EN, format); }

	@Override
	public String toStringDE() { return FormDateTime.composeDE(this); }

	@Override
	public String toStringFileSysSlim() { return FormDateTime.composeSlim(this); }

	/**
	 * Same as the ISO format.
	 */
	@Override
	public String toStringFileSysWide() { return FormDateTime.composeISO(this); }


	private void iCheck(final int year, final int month, final int day) {
		Err.ifOutOfBounds(1600, 2999, year);
		Err.ifOutOfBounds(1, 12, month);
		final int dim = U_DateTime.daysOfMonth(year, month);
		Err.ifOutOfBounds(1, dim, day);
	}

	private GregorianCalendar iGetGregorian() {
		final long current = U_DateTime.toMilliSec(this.getYear(), this.getMonth(), this.getDay()); // Current Date - long in Milisekunden
		final GregorianCalendar gc = new GregorianCalendar();
		gc.setTimeInMillis(current);
		return gc;
	}

	private int iParse(final int length, final String s) {
		// Requires exactly length chars. For example "5" for a two-digit month is rejected.
		Err.ifNot(length, s.length(), "Length of string not as expected");
		if(s.length() == 0) Err.invalid(s);
		if(!s.equals(s.trim())) Err.invalid(s);
		try {
			return Integer.valueOf(s);
		} catch(final Exception e) {
			throw Err.invalid(s);
		}
	}

}
