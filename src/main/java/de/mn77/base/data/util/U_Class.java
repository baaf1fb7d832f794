/*
 * Gives the simple class name of an object, e.g. "String" for a string.
 */
package de.mn77.base.data.util;

public class U_Class {

	private U_Class() {}


	public static String getName(final Object o) {
		return o.getClass().getSimpleName();
	}

}
