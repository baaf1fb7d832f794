/*
 * Array helpers: append values to a copy, test membership with MN.isEqual, and create a typed
 * array through reflection.
 */
package de.mn77.base.data.util;

import de.mn77.base.MN;

import java.lang.reflect.Array;
import java.util.Arrays;

public class U_Array {

	private U_Array() {}


	/**
	 * @return A new array with the given objects appended.
	 */
	public static Object[] append(final Object[] arr, final Object... more) {
		// The copy is typed Object[] so values of any type fit, even when arr is a String[]. e.g.
		// {"a"} with 1 and 2 gives {"a", 1, 2}.
		final Object[] result = Arrays.copyOf(arr, arr.length + more.length, Object[].class);
		System.arraycopy(more, 0, result, arr.length, more.length);
		return result;
	}

	public static boolean contains(final Object[] arr, final Object search) {
		for(final Object o : arr)
			if(MN.isEqual(o, search)) return true;
		return false;
	}

	@SuppressWarnings("unchecked")
	public static <T> T[] newArray(final Class<T> type, final int size) {
		// The unchecked cast holds for class types, since Array.newInstance builds an array of
		// exactly that class.
		return (T[])Array.newInstance(type, size);
	}

}
