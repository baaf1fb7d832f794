/*
 * Substring helpers that take either a start and a length or a length from one end. Out-of-range
 * values throw from String.substring.
 */
package de.mn77.base.data.filter;

public class CutString {

	private CutString() {}


	/**
	 * @return length chars from start on
	 */
	public static String cut(final String s, final int start, final int length) {
		return s.substring(start, start + length);
	}

	/**
	 * @return The first (fromStart) or the last length chars
	 */
	public static String relCut(final String s, final int length, final boolean fromStart) {
		// e.g. relCut("abcde", 2, false) gives "de".
		return fromStart ? s.substring(0, length) : s.substring(s.length() - length);
	}

}
