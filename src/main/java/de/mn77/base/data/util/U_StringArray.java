/*
 * String array helpers: membership tested by MN.isEqual, and the tail of an array from a given
 * index.
 */
package de.mn77.base.data.util;

import java.util.Arrays;

public class U_StringArray {

	private U_StringArray() {}


	public static boolean contains(final String[] arr, final String search) {
		return U_Array.contains(arr, search);
	}

	/**
	 * @return The items from index 'from' to the end.
	 */
	public static String[] cutFrom(final String[] arr, final int from) {
		// from may equal the length, which gives an empty array; a larger value or a negative one
		// throws.
		return Arrays.copyOfRange(arr, from, arr.length);
	}

}
