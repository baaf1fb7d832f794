/*
 * Formats an I_Date as text. One form builds a DateTimeFormatter pattern from parts in the given
 * language; the others are fixed numeric forms: day.month.year, ISO year-month-day, and digits
 * only. Only the year, month and day of the date are read.
 */
package de.mn77.base.data.form;

import de.mn77.base.data.constant.LANGUAGE;
import de.mn77.base.data.convert.ConvertObject;
import de.mn77.base.data.datetime.I_Date;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public class FormDateTime {

	private FormDateTime() {}


	/**
	 * @param format The parts of one date pattern (see DateTimeFormatter), e.g. "EEEE", ", ", "d MMMM"
	 */
	public static String compose(final I_Date date, final LANGUAGE language, final Object... format) {
		final StringBuilder pattern = new StringBuilder();
		// The parts are turned to text and joined with nothing between them, so spacing and
		// punctuation must be given as parts of their own.
		for(final Object part : format)
			pattern.append(ConvertObject.toText(part));
		// The enum name is lower-cased into a language tag, e.g. EN gives "en", which sets the
		// language of month and weekday names.
		final Locale locale = Locale.forLanguageTag(language.name().toLowerCase());
		return LocalDate.of(date.getYear(), date.getMonth(), date.getDay()).format(DateTimeFormatter.ofPattern(pattern.toString(), locale));
	}

	public static String composeDE(final I_Date date) {
		// Every field is zero-padded, e.g. day 5 becomes "05" and year 987 becomes "0987".
		return String.format("%02d.%02d.%04d", date.getDay(), date.getMonth(), date.getYear());
	}

	public static String composeISO(final I_Date date) {
		return String.format("%04d-%02d-%02d", date.getYear(), date.getMonth(), date.getDay());
	}

	public static String composeSlim(final I_Date date) {
		return String.format("%04d%02d%02d", date.getYear(), date.getMonth(), date.getDay());
	}

}
