/*
 * Comparison helpers that handle null and otherwise rely on Comparable.
 */
package de.mn77.base.data.util;

import de.mn77.base.MN;

public class U_Compare {

	private U_Compare() {}


	public static boolean isEqual(final Object o1, final Object o2) {
		return MN.isEqual(o1, o2);
	}

	/**
	 * null sorts first, other values are compared with compareTo.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static boolean isGreater(final Object o1, final Object o2) {
		// null is never greater and every value is greater than null, so nulls sort first in
		// ascending order; two nulls are not greater either way.
		if(o1 == null) return false;
		if(o2 == null) return true;
		// o1 must be Comparable to o2, otherwise a ClassCastException is thrown.
		return ((Comparable)o1).compareTo(o2) > 0;
	}

	public static boolean isGreaterCodepoint(final int cp1, final int cp2) {
		return cp1 > cp2;
	}

}
