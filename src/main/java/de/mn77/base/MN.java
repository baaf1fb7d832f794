/*
 * Static helpers for range checks, null-aware comparison, counting and choosing between values.
 * Each method stands alone and no state is kept.
 */
package de.mn77.base;

import de.mn77.base.data.util.U_Array;

public class MN {

	/**
	 * Both bounds are inclusive, so between(1, 5, 5) is true and between(1, 5, 6) is false.
	 */
	public static boolean between(final int min, final int max, final int value) {
		if(value < min || value > max)
			return false;
		return true;
	}

	public static boolean containsNull(final Object... oa) {
		for(final Object o : oa)
			if(o == null)
				return true;
		return false;
	}

	/**
	 * Two nulls count as equal. Otherwise the first argument's equals decides, so an asymmetric
	 * equals makes the argument order matter.
	 */
	public static boolean isEqual(final Object o1, final Object o2) {
		if(o1 == null && o2 == null) return true;
		if(o1 == null || o2 == null) return false;
		return o1.equals(o2);
	}

	// True, if the first classpath entry is a jar file
	public static final boolean isProductive() {
		// The classpath is split by the platform separator and only the first entry is checked,
		// case-insensitively. For example, "App.JAR:lib/x.jar" gives true.
		final String classpath = System.getProperty("java.class.path");
		final String[] paths = classpath.split(System.getProperty("path.separator"));
		return paths[0].toLowerCase().endsWith(".jar");
	}

	/**
	 * null & true = false
	 */
	public static boolean isTrue(final Boolean b) {
		// b is unboxed only after the null check, so null yields false instead of throwing.
		if(b != null && b == true) return true;
		return false;
	}

	/**
	 * Only exactly 1 selects the singular; 0 and negative counts take the plural.
	 */
	public static String numerus(final int i, final String singular, final String plural) {
		return i == 1 ? singular : plural;
	}

	public static boolean or(final Object search, final Object... arr) {
		return U_Array.contains(arr, search);
	}

	public static <T> T replaceNull(final T object, final T ifNull) {
		return object == null ? ifNull : object;
	}

	/**
	 * true=1; false=0;
	 */
	public static double sumAllTrue(final boolean... ba) {
		// Counts the true values, so (true, false, true) gives 2.0.
		int count = 0;
		for(final boolean b : ba)
			if(b) count++;
		return count;
	}

	/**
	 * Returns the varargs array the compiler built, so toArray("a", "b") is a String[] of length
	 * 2.
	 */
	public static <T> T[] toArray(final T... t) {
		return t;
	}

}
