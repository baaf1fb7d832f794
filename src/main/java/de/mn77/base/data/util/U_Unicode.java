/*
 * Counts the characters of a string as a reader sees them. A surrogate pair counts once, and
 * variation selectors do not count at all.
 */
package de.mn77.base.data.util;

public class U_Unicode {

	private U_Unicode() {}


	/**
	 * Counts the characters as a reader sees them: code points, without variation selectors.
	 */
	public static int length(final String s) {
		return (int)s.codePoints().filter(cp -> !U_Unicode.iIsVariationSelector(cp)).count();
	}

	private static boolean iIsVariationSelector(final int cp) {
		// The first range holds the variation selectors of the Basic Multilingual Plane and the
		// second holds the supplementary ones. e.g. U+1F600 followed by U+FE0F counts as 1.
		return cp >= 0xFE00 && cp <= 0xFE0F || cp >= 0xE0100 && cp <= 0xE01EF;
	}

}
