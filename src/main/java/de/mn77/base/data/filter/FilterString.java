/*
 * Keeps only the allowed chars, in their order, e.g. allowed a and b turn "abcab" into "abab".
 */
package de.mn77.base.data.filter;

public class FilterString {

	private FilterString() {}


	/**
	 * @return s without the chars that are not allowed
	 */
	public static String only(final char[] allowed, final String s) {
		final String allowedString = new String(allowed);
		final StringBuilder sb = new StringBuilder(s.length());
		for(final char c : s.toCharArray())
			if(allowedString.indexOf(c) >= 0) sb.append(c);
		return sb.toString();
	}

}
