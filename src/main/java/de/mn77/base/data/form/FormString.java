package de.mn77.base.data.form;

import java.util.regex.Matcher;

import de.mn77.base.data.constant.ALIGN;
import de.mn77.base.data.filter.CutString;
import de.mn77.base.data.filter.FilterString;
import de.mn77.base.data.util.U_String;
import de.mn77.base.data.util.U_Unicode;
import de.mn77.base.error.Err;

/**
 *         Conversion, creation and manipulation of strings
 */
public class FormString {

	static public String escapeSlashes(final String s) {
		Err.ifNull(s);
		final StringBuilder sb = new StringBuilder(s.length());
		for(final char c : s.toCharArray())
			sb.append(FormChar.escapeSlashEOF(c));
		return sb.toString();
	}

	static public String escapeSpecialChars(final String s, final boolean singleQuote, final boolean doubleQuote) {
		Err.ifNull(s);
		// Ten percent headroom, because an escape turns one char into several.
		final StringBuilder sb = new StringBuilder((int)(s.length() * 1.1));
		for(final char c : s.toCharArray())
			switch(c) {
				case '"':
					sb.append(doubleQuote ? "\\\"" : String.valueOf(c));
					break;
				case '\'':
					sb.append(singleQuote ? "\\'" : String.valueOf(c));
					break;
				default:
					sb.append(FormChar.escapeSpecialChar(c));
					break;
			}
		return sb.toString();
	}

	static public String escapeSqlSecureChars(final String s, final boolean quotes, final boolean doubleQuotes) {
		Err.ifNull(s);
		final StringBuilder sb = new StringBuilder(s.length());
		for(final char c : s.toCharArray())
			sb.append(FormChar.escapeSqlSecure(c, quotes, doubleQuotes));
		return sb.toString();
	}

	/**
	 * create:
	 * Replace Perl placeholders like '%a', '%b', '%c', ..., '%b' in the string by additional parameter.
	 * For a more efficient use, use a StringBuilder instead of a String.
	 *
	 * @param values
	 *            Maximal 26 values ('%a'-'%z')
	 */
	static public String fill(String template, String... values) {
		Err.ifNull(template, values);
		for(final String s : values)
			Err.ifNull(s);
		Err.ifToBig(26, values.length);
		for(int i = 0; i < values.length; i++) {
			// The i-th value replaces the i-th letter: values[0] fills %a, values[1] fills %b.
			final String suche = "%" + "abcdefghijklmnopqrstuvwxyz".charAt(i);

			// Values are substituted in order, so a value holding "%b" that is inserted for %a is
			// itself replaced in the next round. quoteReplacement keeps $ and \ in values literal.
			template = template.replaceAll(suche, Matcher.quoteReplacement(values[i]));
		}
		return template;
	}

	/**
	 * create:
	 * Format texts
	 *
	 * @param length
	 *            Width in columns, negative for right alignment
	 * @param s
	 *            Text to format
	 * @param cutOverflow
	 *            Cut the text if it is longer than the width
	 */
	static public String length(final int length, final String s, final boolean cutOverflow) {
		// Die Laenge >=0 bedeutet linksbuendig, sonst rechtsbuendig
		return length >= 0 ? FormString.width(s, length, ' ', ALIGN.LEFT, cutOverflow) : FormString.width(s, Math.abs(length), ' ', ALIGN.RIGHT, cutOverflow);
	}

	static public String limit(final String s, final int max, final String suffix) {
		// max must leave room for the suffix, because max - suffix.length() is how much of s is
		// kept.
		Err.ifTooSmall(suffix.length(), max);
		// Strings up to max come back unchanged; only longer ones are cut and get the suffix.
		return s.length() <= max ? s : CutString.relCut(s, max - suffix.length(), true) + suffix;
	}

	/**
	 * create:
	 * Format text
	 *
	 * @param value
	 * @param quote
	 *            Character to enclose and to look for
	 * @param insideprefix
	 *            Character to escape quote inside of string
	 * @param escapeSpecialChars
	 *            true: special characters get escaped<br>
	 *            false: only slashes and EOF get escaped
	 */
	public static String quote(String value, final char quote, final char insideprefix, final boolean escapeSpecialChars) {
		Err.ifNull(value);
		final StringBuilder sb = new StringBuilder();
		sb.append(quote);
		for(final char c : value.toCharArray())
			if(c == quote) {// Quote inside?
				sb.append(insideprefix);
				sb.append(quote);
			}
			else
				sb.append(escapeSpecialChars ? FormChar.escapeSpecialChar(c) : FormChar.escapeSlashEOF(c));
		sb.append(quote);
		return sb.toString();
	}

	/**
	 * create:
	 * Maskiere einen String für SQL. (String in Hochkommas)
	 *
	 * @return Given string with escaped ' and &#92;
	 */
	static public String quoteForSQL(final String s) {
		Err.ifNull(s);
		// Inside quotes are doubled, and only slashes and EOF are escaped.
		return quote(s, '\'', '\'', false);
	}

	/**
	 * create:
	 * Quotes special characters (as ASCII code ASCII 0-31, 127).
	 */
	static public String quoteSpecialChars(final String value) {
		final StringBuilder sb = new StringBuilder();
		for(final char c : value.toCharArray())
			sb.append(FormChar.escapeSpecialChar(c));
		return sb.toString();
	}

	/**
	 * create:
	 * Keeps only the allowed characters of a filename.
	 *
	 * @return A filename which only contains letters, digits and some allowed characters.
	 */
	static public String toFilename(final String s) {
		Err.ifNull(s);
		final String allowed = "abcdefghijklmnopqrstuvwxyzßäöü".toUpperCase() + "abcdefghijklmnopqrstuvwxyzßäöü".toLowerCase() + "0123456789_- #.,\'(){}[]&";
		return FilterString.only(allowed.toCharArray(), s);
	}

	/**
	 * create:
	 * Create a string usable within an SQL query
	 * removes all not allowed characters, useful for table names, not for values
	 *
	 * @return a string which only contains letters and underscores
	 */
	static public String toSQL_Identifier(final String s) {
		Err.ifNull(s);
		return FilterString.only(("abcdefghijklmnopqrstuvwxyz" + "abcdefghijklmnopqrstuvwxyz".toUpperCase() + "_").toCharArray(), s);
	}

	static public String unescapeSpecialChars(final String s) {
		Err.ifNull(s);
		final StringBuilder sb = new StringBuilder((int)(s.length() * 1.1));

		for(int i = 0, len = s.length(), j; i < len; i++) {
			// j is the number of input chars consumed; one is subtracted because the loop adds
			// one.
			j = FormChar.unescapeSpecialChars(s, i, sb);
			i += j - 1;
		}
		return sb.toString();
	}

	static public String unquote(String value, final char quote, final char insideprefix) {
		Err.ifNull(value);
		int len = value.length();
		// Empty input, and input not starting with the quote, are returned unchanged.
		if(len <= 0) return value;
		int i = 0, j = len;
		if(value.charAt(i) == quote) {
			i++;
			// The closing quote is removed only if present, so a lone quote character yields "".
			if(len > 1)
				if(value.charAt(len - 1) == quote)
					j--;
			value = value.substring(i, j);
			len = value.length();
		}
		else
			return value;

		final StringBuilder sb = new StringBuilder();
		for(i = 0; i < len; i++) {
			final char c = value.charAt(i);
			if(c == insideprefix) {
				// Math.min keeps the substring in bounds when the prefix is the last char.
				final String check = value.substring(i, Math.min(len, i + 2));
				// Prefix plus quote becomes one quote; a prefix alone goes on to unescaping.
				if(check.equals(insideprefix + "" + quote)) {
					sb.append(quote);
					i++;
					continue;
				}
			}
			j = FormChar.unescapeSpecialChars(value, i, sb);
			i += j - 1;
		}
		return sb.toString();
	}

	static public String width(final int width, final String s, final boolean cutOverflow) {
		return FormString.width(s, width, ' ', ALIGN.LEFT, cutOverflow);
	}

	static public String width(String t, final int width, final char fill, final ALIGN align, final boolean cutOverflow) {
		Err.ifTooSmall(0.0, width);
		Err.ifNull(t, align);
		// A negative space means the text is longer than width.
		final int space = width - U_Unicode.length(t);

		if(align == ALIGN.CENTER)
			if(space >= 0)
				t = U_String.sequence(fill, (int)Math.floor(space / 2.0)) + t + U_String.sequence(fill, (int)Math.ceil(space / 2.0));
			else
				t = cutOverflow ? t.substring(0, t.length() + space) : t;

		if(align == ALIGN.LEFT)
			if(space >= 0)
				t = t + U_String.sequence(fill, space);
			else
				t = cutOverflow ? t.substring(0, t.length() + space) : t;

		if(align == ALIGN.RIGHT)
			if(space >= 0)
				t = U_String.sequence(fill, space) + t;
			else
				t = cutOverflow ? t.substring(-space, t.length()) : t;

		return t;
	}
}
