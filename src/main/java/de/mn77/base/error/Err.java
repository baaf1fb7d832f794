/*
 * Guard methods that each test one condition and throw an Err_Runtime that names the failing
 * values. Some helpers throw every time they are called, and show hands a Throwable to MOut.
 */
package de.mn77.base.error;

import de.mn77.base.sys.MOut;

/**
 * Checks that throw an Err_Runtime. invalid, impossible, todo and wrap always throw; their return
 * type only allows "throw Err.invalid(...)".
 */
public class Err {

	private Err() {}


	public static void ifEmpty(final String s) {
		// Both null and the empty string fail; a string of spaces passes.
		if(s == null || s.length() == 0) throw new Err_Runtime("String is null or empty", s);
	}

	public static void ifNot(final int expected, final int actual, final String msg) {
		if(expected != actual) throw new Err_Runtime(msg, "Expected: " + expected, "Got: " + actual);
	}

	public static void ifNull(final Object... oa) {
		// A null array itself, as from ifNull((Object[])null), fails without naming an argument.
		if(oa == null) throw new Err_Runtime("Object is null");
		for(int i = 0; i < oa.length; i++)
			if(oa[i] == null) throw new Err_Runtime("Object is null", "Argument: " + (i + 1));
	}

	public static void ifOutOfBounds(final int min, final int max, final int... values) {
		for(final int value : values)
			if(value < min || value > max) throw new Err_Runtime("Value is out of bounds", "Value: " + value, "Min: " + min, "Max: " + max);
	}

	public static void ifToBig(final int max, final int value) {
		if(value > max) throw new Err_Runtime("Value is to big", "Value: " + value, "Max: " + max);
	}

	public static void ifTooSmall(final double min, final double value) {
		// Takes doubles, so int values widen without loss; a value equal to min passes.
		if(value < min) throw new Err_Runtime("Value is to small", "Value: " + value, "Min: " + min);
	}

	public static Err_Runtime impossible(final Object... details) {
		throw new Err_Runtime("Impossible state", details);
	}

	public static Err_Runtime invalid(final Object... details) {
		throw new Err_Runtime("Invalid value", details);
	}

	public static void show(final Throwable t) {
		// Only reports through MOut; it does not throw.
		MOut.error(t);
	}

	public static Err_Runtime todo(final Object... details) {
		throw new Err_Runtime("Not implemented", details);
	}

	public static Err_Runtime wrap(final Throwable t, final String msg, final Object... details) {
		// The wrapped Throwable becomes the cause, so its stack trace stays available.
		throw new Err_Runtime(t, msg, details);
	}

}
