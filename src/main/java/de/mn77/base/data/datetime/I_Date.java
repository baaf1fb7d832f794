/*
 * Describes a calendar date of year, month and day. A date can measure its distance to another
 * date in days, months or years, and it returns dates with an amount added or with one field set.
 * It also gives its calendar parts and several text forms, and it compares through isEqual and
 * isGreater as well as Comparable.
 */
package de.mn77.base.data.datetime;

public interface I_Date extends Comparable<I_Date> {

	int diffDays(I_Date d);

	int diffMonths(I_Date d);

	int diffYears(I_Date d);

	I_Date getAddDays(int amount);

	I_Date getAddMonths(int amount);

	I_Date getAddWeeks(int amount);

	I_Date getAddYears(int amount);

	int getDay();

	int getDayOfWeek();

	int getDayOfYear();

	int getMonth();

	int getQuarterOfYear();

	I_Date getSetDay(int newDay);

	I_Date getSetMonth(int newMonth);

	I_Date getSetYear(int newYear);

	long getValueMilliseconds();

	int getWeek();

	int getWeekOfYear();

	int getYear();

	boolean isEqual(I_Date date);

	boolean isGreater(I_Date date);

	/**
	 * Example passes a DateTimeFormatter pattern here, the same kind of pattern that
	 * FormDateTime.compose joins from parts.
	 */
	String toString(Object... format);

	String toStringDE();

	String toStringFileSysSlim();

	String toStringFileSysWide();

}
