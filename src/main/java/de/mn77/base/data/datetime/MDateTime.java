/*
 * Wraps one LocalDateTime, taken from the clock or parsed from text, and writes it as a stamp made
 * only of digits.
 */
package de.mn77.base.data.datetime;

import de.mn77.base.error.Err;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * Simple DateTime Class.
 */
public class MDateTime implements I_DateTime {

	private final LocalDateTime value;


	public MDateTime() {
		this.value = LocalDateTime.now();
	}

	/**
	 * @param dateTime - "yyyy-MM-dd HH:mm[:ss]", the space can also be a 'T'
	 */
	public MDateTime(final String dateTime) {
		Err.ifNull(dateTime);
		try {
			// The space is swapped for 'T' so the text is in ISO form, e.g. "yyyy-MM-dd HH:mm"
			// becomes "yyyy-MM-ddTHH:mm", which LocalDateTime.parse reads with or without seconds.
			this.value = LocalDateTime.parse(dateTime.replace(' ', 'T'));
		}
		catch(final DateTimeParseException e) {
			// A parse failure becomes an Err_Runtime that carries the rejected text and keeps the
			// parse exception as its cause.
			throw Err.wrap(e, "Invalid String!", dateTime);
		}
	}

	/**
	 * @return Digits only: yyyyMMddHHmmss
	 */
	@Override
	public String toStringFileSysSlim() {
		return this.value.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
	}

}
