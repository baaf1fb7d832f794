package de.mn77.base.data.convert;

import de.mn77.base.data.datetime.I_Date;
import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.data.datetime.MDate;
import de.mn77.base.data.datetime.MDateTime;
import de.mn77.base.data.filter.CutString;
import de.mn77.base.data.search.SearchString;
import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.data.struct.atomic.IntList;
import de.mn77.base.data.struct.table.type.TypeTable2;
import de.mn77.base.error.Err;

import java.util.Collection;
import java.util.HashSet;

/**
 * Convert Strings into different classes.
 */
public class ConvertString {

	/**
	 * Splits one CSV line. A doubled delimiter_field inside an open field yields one literal quote
	 * char. A trailing delimiter_col adds one empty last field.
	 */
	public static String[] csvLineToString(final String line, final char delimiter_field, final char delimiter_col) {
		final SimpleList<String> result = new SimpleList<>();
		boolean open = false;
		boolean double_tf = false;
		String field = "";

		for(int i = 0; i < line.length(); i++) {
			final char c = line.charAt(i);
			final boolean last = i == line.length() - 1;

			if(c == delimiter_field)
				if(double_tf) {
					double_tf = false;
					field += c;
				} else if(open) {
					// A quote closes the field only if the next char is not another quote. A quote
					// on the last char always closes.
					if(last || line.charAt(i + 1) != delimiter_field)
						open = false;
					else
						double_tf = true;
				} else
					open = true;
			else if(!open && c == delimiter_col) {
				result.add(field);
				field = "";
				if(last) result.add(""); // Empty last field
			} else
				field += c;
		}
		// An empty final field is not added unless the line ends with delimiter_col. So "a,b"
		// gives two fields and "a,b," gives three.
		if(field.length() > 0) result.add(field);
		return result.toArray(new String[result.size()]);
	}

	/**
	 * Split a string by delimiting strings
	 *
	 * @return A table with column0=String(part or delimiter) and column1=Boolean(true, if it is a delimiter)
	 */
	public static TypeTable2<String,Boolean> splitToTable(final String s, final String... delimiters) {
		final TypeTable2<String,Boolean> result = new TypeTable2<>(String.class, Boolean.class);

		final TypeTable2<Integer,String> tab = SearchString.indexesMulti(s, delimiters);
		int start = 0;
		for(int row = 0; row < tab.size(); row++) {
			final int i = tab.getColumn0().get(row);
			final String d = tab.getColumn1().get(row);
			// When start equals i, as with a delimiter at position 0 or two adjacent delimiters,
			// an empty non-delimiter part is added. For example ",a" gives "", ",", "a".
			if(start <= i)
				result.add(s.substring(start, i), false);
			result.add(d, true);
			start = i + d.length();
		}
		if(start < s.length())
			result.add(s.substring(start), false);

		return result;
	}

	/**
	 *
	 * @param s Strings which looks like a boolean (true | false), case-insensitive. Don't trim the string! A String like "true " returns false.
	 * @return Null only if the string is null, otherwise true or false.
	 */
	public static Boolean toBoolean(final String s) {
		if(s == null) return null;
		try {
			// parseBoolean does not throw. Anything but "true", in any case, gives false.
			return Boolean.parseBoolean(s);
		} catch(final Exception f) {
			return null;
		}
	}

	/**
	 *
	 * @param s Strings which looks like an integer number value. Don't trim the string! A String like " +123" returns null.
	 * @return Null for an invalid integer description.
	 */
	public static Integer toInteger(final String s) {
		if(s == null) return null;
		try {
			// A leading sign is accepted, surrounding spaces are not. Values outside the int range
			// also give null.
			return Integer.parseInt(s);
		} catch(final NumberFormatException f) {
			return null;
		}
	}

	public static IntList toIntList(final char delimiter, final String s) {
		final I_List<String> list = ConvertString.toList(delimiter, s);
		final IntList result = new IntList();
		for(final String i : list)
			result.add(Integer.parseInt(i));
		return result;
	}

	/**
	 * Convert from String s(one or more char,separated by other char) to a Set.
	 * Items are trimmed, empty items will be ignored.
	 */
	public static HashSet<String> toItemSet(final char[] delimiters, String s) {
		Err.ifNull(s);
		s = s.trim();
		// Duplicates collapse and the input order is not kept.
		final HashSet<String> result = new HashSet<>();
		if(s.length() == 0) return result;


		int s_pt = 0;
		int pt = 0;
		for(final char c : s.toCharArray()) {
			for(final char element : delimiters)
				if(element == c) {
					String item = s.substring(s_pt, pt).trim();
					if(item.length() > 0) result.add(item);
					s_pt = pt + 1;
					break;
				}
			pt++;
		}
		if(s_pt < pt) {
			String item = s.substring(s_pt, pt).trim();
			if(item.length() > 0) result.add(item);
		}

		return result;
	}

	/**
	 * Splits only at '\n', so with "\r\n" endings each line keeps its '\r'. A trailing newline
	 * adds no empty last line: "a\n" gives ["a"], while "a\n\n" gives ["a", ""].
	 */
	public static I_List<String> toLines(final String s) {
		Err.ifNull(s);
		final SimpleList<String> result = new SimpleList<>();

		int s_pt = 0;
		for(int i = 0; i < s.length(); i++)
			if(s.charAt(i) == '\n') {
				final String line = s.substring(s_pt, i);
				result.add(line);
				s_pt = i + 1;
			}

		if(s_pt < s.length())
			result.add(s.substring(s_pt));

		return result;
	}

	/**
	 * Convert from String s(one or more char,separated by one other char) to a List of String.
	 */
	public static I_List<String> toList(final char delimiter, final String s) {
		Err.ifNull(s);
		final SimpleList<String> result = new SimpleList<>();
		if(s.length() == 0) return result;


		int s_pt = 0;
		int pt = 0;
		for(final char c : s.toCharArray()) {
			if(c == delimiter) {
				result.add(s.substring(s_pt, pt));
				s_pt = pt + 1;
			}
			pt++;
		}
		if(s_pt < pt)
			result.add(s.substring(s_pt, pt));

		// Handle last Empty at the end
		if(s_pt == pt && s.charAt(pt - 1) == delimiter)
			result.add("");

		return result;
	}

	/**
	 * Convert from String s(one or more char,separated by a delimiter string) to a List of String.
	 */
	public static I_List<String> toList(final String delimiter, final String s) {
		Err.ifEmpty(delimiter);
		Err.ifNull(s);
		final SimpleList<String> result = new SimpleList<>();
		if(s.length() == 0) return result;


		int s_pt = 0;
		if(s.indexOf(delimiter) == 0) // Handle first Empty at the beginning
			result.add("");
		else
			s_pt -= delimiter.length();

		while(s_pt < s.length()) {
			s_pt += delimiter.length();
			int end = s.indexOf(delimiter, s_pt);
			if(end < 0) end = s.length();

			if(s_pt >= s.length())
				result.add(""); // Empty last field
			else
				result.add(CutString.cut(s, s_pt, end - s_pt));
			// Moves s_pt onto the next delimiter, which the loop head then skips. For example
			// "a::b" with "::" gives ["a","b"], and "a::" gives ["a",""].
			s_pt += end - s_pt;
		}

		return result;
	}

	/**
	 * @param clazz - e.g. String.class, Integer.class, I_Date.class
	 */
	@SuppressWarnings("unchecked")
	public static <T> T toObject(final String s, final Class<T> clazz) {
		if(s == null) return null;
		Err.ifNull(clazz);
		if(clazz == String.class) return (T)s;
		// Parse failures propagate as NumberFormatException and are not turned into null.
		if(clazz == Integer.class) return (T)(Integer)Integer.parseInt(s);
		if(clazz == I_Date.class) return (T)new MDate(s);
		if(clazz == Boolean.class) return (T)(Boolean)Boolean.parseBoolean(s);
		if(clazz == I_DateTime.class) return (T)new MDateTime(s);
		throw Err.todo("Unknown Class to convert", s, clazz);
	}

	/**
	 * Split at spaces into a List of String words.
	 * Never contains empty Strings!
	 */
	public static I_List<String> toSearchWords(String s) {
		Err.ifNull(s);
		s = s.trim();
		final SimpleList<String> result = new SimpleList<>();
		if(s.length() == 0) return result;


		int s_pt = 0;
		int pt = 0;
		for(final char c : s.toCharArray()) {
			// Only the space char separates words. Tabs or newlines inside a word stay, and only
			// the trim removes them at its edges.
			if(c == ' ') {
				String word = s.substring(s_pt, pt).trim();
				if(word.length() > 0) result.add(word);
				s_pt = pt + 1;
			}
			pt++;
		}
		if(s_pt < pt) {
			String word = s.substring(s_pt, pt).trim();
			if(word.length() > 0) result.add(word);
		}

		return result;
	}

	/**
	 * Convert from String s(one or more char,separated by one other char) to an Array.
	 */
	public static String[] toStringArray(final char delimiter, final String s) {
		final Collection<String> c = ConvertString.toList(delimiter, s);
		return c.toArray(new String[c.size()]);
	}

	/**
	 * Convert from String s(one or more char,separated by a delimiter string) to an Array.
	 */
	public static String[] toStringArray(final String delimiter, final String s) {
		final Collection<String> c = ConvertString.toList(delimiter, s);
		return c.toArray(new String[c.size()]);
	}

	/**
	 * Split into words.
	 * A word contains of A-Z, a-z, 0-9 and the characters from À to ÿ.
	 * No empty words are resulting.
	 */
	public static Iterable<String> toWords(final String s) {
		final SimpleList<String> result = new SimpleList<>();

		final int len = s.length();
		int i = 0, soll = 0;
		while(i < len) {
			final char c = s.charAt(i);
			if(c < '0' || c > '9' && c < 'A' || c > 'Z' && c < 'a' || c > 'z' && c < 'À' || c > 'ÿ') {
				if(i != soll) {
					final String tok = s.substring(soll, i);
					result.add(tok);
				}
				soll = i + 1;
			}
			i++;
		}
		if(soll < len) {
			final String tok = s.substring(soll);
			result.add(tok);
		}

		return result;
	}

	/**
	 * Use your own delimiter.
	 * No empty words are resulting.
	 */
	public static Iterable<String> toWords(final String s, final char[] delimiters) {
		final SimpleList<String> result = new SimpleList<>();

		final int len = s.length();
		int i = 0, soll = 0;
		while(i < len) {
			final char c = s.charAt(i);
			for(final char tr : delimiters)
				if(tr == c) {
					if(i != soll) {
						final String tok = s.substring(soll, i);
						result.add(tok);
					}
					soll = i + 1;
					break;
				}
			i++;
		}

		if(soll < len) {
			final String tok = s.substring(soll);
			result.add(tok);
		}

		return result;
	}

}
