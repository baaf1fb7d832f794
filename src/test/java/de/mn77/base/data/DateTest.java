/*
 * Exercises MDate and MDateTime through assertions on parsing accepted and rejected text,
 * day/month/year arithmetic and differences, calendar queries, text formats, ordering with
 * Sort.list and conversion through ConvertString. Checks that depend on the JVM-wide default time
 * zone or locale save the current default, change it, and restore it in a finally block. This
 * keeps later tests in the same JVM on the original setting even when an assertion fails.
 */
package de.mn77.base.data;

import static org.junit.jupiter.api.Assertions.*;

import de.mn77.base.data.convert.ConvertString;
import de.mn77.base.data.datetime.*;
import de.mn77.base.data.struct.sort.Sort;
import de.mn77.base.error.Err_Runtime;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.*;
import org.junit.jupiter.api.Test;

class DateTest {

	private static final MDate DATE = new MDate(2020, 5, 17);


	@Test
	void parse() {
		// Accepted shapes include ISO with an optional time, dotted day-first dates with four- or
		// two-digit years, and unpadded fields in either notation.
		for(final String s : new String[] {"2020-05-17", "2020-05-17T10:00", "17.05.2020", "17.05.20", "17.5.2020", "2020-5-17"})
			assertEquals("2020-05-17", new MDate(s).toString(), s);
		assertEquals("2023-02-01", new MDate("1.2.2023").toString());
		// A two-digit 99 maps to 1999, while "17.05.20" above maps to 2020.
		assertEquals(1999, new MDate("01.01.99").getYear());
		assertThrows(Err_Runtime.class, () -> new MDate("1.2.123"));
		assertThrows(Err_Runtime.class, () -> new MDate("May 2020"));
		// Out-of-range months and days are rejected in both notations rather than rolled over into
		// the next month.
		for(final String s : new String[] {"2020-13-01", "31.02.2020", "2020-2-30"})
			assertThrows(Err_Runtime.class, () -> new MDate(s), s);
		assertThrows(Err_Runtime.class, () -> new MDate(2020, 2, 30));
		// Year 1599 is rejected, so construction enforces a lower year bound.
		assertThrows(Err_Runtime.class, () -> new MDate(1599, 1, 1));
	}

	@Test
	void arithmetic() {
		assertEquals("2021-01-02", new MDate(2020, 12, 30).getAddDays(3).toString());
		assertEquals("2020-02-29", new MDate(2020, 3, 1).getAddDays(-1).toString());
		assertEquals("2020-05-24", DATE.getAddWeeks(1).toString());
		// Month and year addition clamp to the last valid day: 31 Jan + 1 month gives 29 Feb in
		// leap 2020, and 29 Feb + 1 year gives 28 Feb 2021.
		assertEquals("2020-02-29", new MDate(2020, 1, 31).getAddMonths(1).toString());
		assertEquals("2021-02-28", new MDate(2020, 2, 29).getAddYears(1).toString());
		assertEquals("2020-05-01", DATE.getSetDay(1).toString());
		assertEquals("2020-01-17", DATE.getSetMonth(1).toString());
		assertEquals("2000-05-17", DATE.getSetYear(2000).toString());

		final MDate march = new MDate(2020, 3, 15), nextMarch = new MDate(2021, 3, 10);
		// Only whole months count: 15 Mar 2020 to 10 Mar 2021 is 11, not 12, because day 10 < 15.
		// For the same reason diffYears gives 0 here.
		assertEquals(11, march.diffMonths(nextMarch));
		assertEquals(-11, nextMarch.diffMonths(march));
		assertEquals(0, march.diffYears(nextMarch));
		assertEquals(2, march.diffYears(new MDate(2022, 3, 15)));
		assertEquals(-2, new MDate(2022, 3, 15).diffYears(march));
		// The result is the argument minus this date, so moving backwards from 2 Jan to 28 Dec
		// gives -5.
		assertEquals(-5, new MDate(2021, 1, 2).diffDays(new MDate(2020, 12, 28)));

		final TimeZone zone = TimeZone.getDefault();
		// In Berlin, 29 Mar and 25 Oct 2020 are daylight-saving switch days of 23 and 25 hours.
		// Both spans must still count exactly two days.
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
		try {
			assertEquals(2, new MDate(2020, 3, 28).diffDays(new MDate(2020, 3, 30)));
			assertEquals(-2, new MDate(2020, 10, 26).diffDays(new MDate(2020, 10, 24)));
		}
		finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	void calendar() {
		// Monday is 1 and Sunday is 7.
		assertEquals(7, DATE.getDayOfWeek());
		assertEquals(1, DATE.getAddDays(1).getDayOfWeek());
		assertEquals(366, new MDate(2020, 12, 31).getDayOfYear());
		assertEquals(2, DATE.getQuarterOfYear());
		assertEquals(4, new MDate(2020, 12, 31).getQuarterOfYear());
		// getWeek follows ISO weeks, so Sunday 3 Jan 2021 still belongs to week 53.
		assertEquals(53, new MDate(2021, 1, 3).getWeek());
		final Locale locale = Locale.getDefault();
		// getWeekOfYear depends on the default locale. Under Germany it gives 0 for 1 Jan 2021,
		// unlike getWeek.
		Locale.setDefault(Locale.GERMANY);
		try {
			assertEquals(19, DATE.getWeekOfYear());
			assertEquals(0, new MDate(2021, 1, 1).getWeekOfYear());
		}
		finally {
			Locale.setDefault(locale);
		}
		// The millisecond value is local midnight in the system default zone, not UTC midnight.
		assertEquals(LocalDate.of(2020, 5, 17).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), DATE.getValueMilliseconds());
	}

	@Test
	void text() {
		assertEquals("2020-05-17", DATE.toString());
		assertEquals("17.05.2020", DATE.toStringDE());
		assertEquals("20200517", DATE.toStringFileSysSlim());
		assertEquals("2020-05-17", DATE.toStringFileSysWide());
		// The separator ", " appears literally between the formatted weekday and the day-month
		// part.
		assertEquals("Sunday, 17 May", DATE.toString("EEEE", ", ", "d MMMM"));
	}

	@Test
	void order() {
		assertTrue(DATE.isEqual(new MDate("17.05.2020")));
		assertTrue(DATE.isGreater(new MDate(2020, 5, 16)));
		// isGreater is strict: a date is not greater than itself.
		assertFalse(DATE.isGreater(DATE));
		final List<I_Date> list = new ArrayList<>(List.of(DATE, new MDate(2019, 1, 1), new MDate(2020, 5, 16)));
		// false sorts ascending and true descending; list.toString shows each entry in ISO form.
		Sort.list(list, false);
		assertEquals("[2019-01-01, 2020-05-16, 2020-05-17]", list.toString());
		Sort.list(list, true);
		assertEquals("[2020-05-17, 2020-05-16, 2019-01-01]", list.toString());
	}

	@Test
	void dateTime() {
		assertTrue(DATE.isEqual(ConvertString.toObject("2020-05-17", I_Date.class)));
		// A space-separated value without seconds converts to a date-time with seconds 00, shown
		// as yyyyMMddHHmmss.
		assertEquals("20200517103000", ConvertString.toObject("2020-05-17 10:30", I_DateTime.class).toStringFileSysSlim());
		assertEquals("20200517103015", new MDateTime("2020-05-17T10:30:15").toStringFileSysSlim());
		// The current time is only checked for its 14-digit shape.
		assertTrue(new MDateTime().toStringFileSysSlim().matches("\\d{14}"));
		// The dotted date form that MDate accepts is rejected by MDateTime.
		assertThrows(Err_Runtime.class, () -> new MDateTime("17.05.2020"));
	}

}
