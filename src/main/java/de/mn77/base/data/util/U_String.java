/*
 * Repeats one char, e.g. '-' with 3 gives "---"; a negative count throws from String.repeat.
 */
package de.mn77.base.data.util;

public class U_String {

	private U_String() {}


	/**
	 * @return The char c, n times.
	 */
	public static String sequence(final char c, final int n) {
		return String.valueOf(c).repeat(n);
	}

}
