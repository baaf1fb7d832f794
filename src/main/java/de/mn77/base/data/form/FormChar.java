package de.mn77.base.data.form;

/**
 * Escaping of single chars. unescapeSpecialChars reads every escape that the other methods write.
 */
public class FormChar {

	private FormChar() {}


	/**
	 * Escapes the backslash and EOF (Ctrl-Z).
	 */
	public static String escapeSlashEOF(final char c) {
		return c == '\\' ? "\\\\" : c == 26 ? "\\Z" : String.valueOf(c);
	}

	/**
	 * Escapes the backslash and the ASCII control chars 0-31 and 127.
	 */
	public static String escapeSpecialChar(final char c) {
		return switch(c) {
			case '\\' -> "\\\\";
			case '\n' -> "\\n";
			case '\t' -> "\\t";
			case '\r' -> "\\r";
			case '\b' -> "\\b";
			case '\f' -> "\\f";
			default -> c < 32 || c == 127 ? String.format("\\u%04X", (int)c) : String.valueOf(c);
		};
	}

	/**
	 * Escapes NUL, line breaks, and like escapeSlashEOF the backslash and EOF, and on demand ' and ".
	 */
	public static String escapeSqlSecure(final char c, final boolean quotes, final boolean doubleQuotes) {
		return switch(c) {
			case 0 -> "\\0";
			case '\n' -> "\\n";
			case '\r' -> "\\r";
			case '\'' -> quotes ? "\\'" : "'";
			case '"' -> doubleQuotes ? "\\\"" : "\"";
			// Everything else, including the backslash and char 26, is left to escapeSlashEOF.
			default -> FormChar.escapeSlashEOF(c);
		};
	}

	/**
	 * Appends the char that starts at index i, with an escape sequence read.
	 *
	 * @return The number of chars used from s
	 */
	public static int unescapeSpecialChars(final String s, final int i, final StringBuilder sb) {
		final char c = s.charAt(i);
		// A plain char, or a backslash that is the last char, is copied as it stands and uses one
		// char.
		if(c != '\\' || i + 1 == s.length()) {
			sb.append(c);
			return 1;
		}
		final char next = s.charAt(i + 1);
		if(next == 'u') {
			sb.append((char)Integer.parseInt(s.substring(i + 2, i + 6), 16));
			return 6;
		}
		sb.append(switch(next) {
			case 'n' -> '\n';
			case 't' -> '\t';
			case 'r' -> '\r';
			case 'b' -> '\b';
			case 'f' -> '\f';
			case '0' -> (char)0;
			case 'Z' -> (char)26;
			// Any other escaped char stands for itself, so a doubled backslash gives one backslash
			// and an escaped quote gives the quote.
			default -> next;
		});
		return 2;
	}

}
