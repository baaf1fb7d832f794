/*
 * Turns objects into text in three styles: plain (toString/toText), output without quotes
 * (toStringOutput), and an identifying form (toStringIdent) that quotes strings. toStringOutput
 * sends arrays to the typed toTextDebug overloads and tags boxed numbers with a type suffix.
 * toStringIdent wraps it and quotes only strings. The array overloads call back into toStringIdent
 * or toTextDebug(char) for their elements, so elements appear in identifying form.
 */
package de.mn77.base.data.convert;

import de.mn77.base.data.form.FormString;

public class ConvertObject {

	public static String toString(final Object o) {
		// Null stays null here, whereas toText turns it into "null".
		return o == null ? null : o instanceof String ? (String)o : o.toString();
	}

	public static String toStringIdent(final Object o) {
		// Strings are wrapped in '"' with '\\' as escape by FormString.quote; everything else goes
		// through toStringOutput.
		return o instanceof String ? FormString.quote((String)o, '"', '\\', false) : ConvertObject.toStringOutput(o);
	}

	/**
	 * Print objects (like String) without quotes!
	 */
	public static String toStringOutput(final Object o) {
		if(o == null) return "null";
		if(o instanceof String)
			return (String)o;
		// Primitive arrays are not Object[], so each needs its own test before the final cast. Any
		// reference array, such as String[], takes the Object[] branch.
		if(o.getClass().isArray()) {
			if(o instanceof boolean[]) return ConvertObject.toTextDebug((boolean[])o);
			if(o instanceof byte[]) return ConvertObject.toTextDebug((byte[])o);
			if(o instanceof char[]) return ConvertObject.toTextDebug((char[])o);
			if(o instanceof short[]) return ConvertObject.toTextDebug((short[])o);
			if(o instanceof int[]) return ConvertObject.toTextDebug((int[])o);
			if(o instanceof long[]) return ConvertObject.toTextDebug((long[])o);
			if(o instanceof float[]) return ConvertObject.toTextDebug((float[])o);
			if(o instanceof double[]) return ConvertObject.toTextDebug((double[])o);
			return ConvertObject.toTextDebug((Object[])o);
		}
		if(o instanceof Boolean) return "" + o;
		// The suffix marks the boxed type: Byte 5 gives "5b", Long 5 gives "5l" and Double 1.5
		// gives "1.5d". Integer and Boolean stay bare.
		if(o instanceof Byte) return o + "b";
		if(o instanceof Character) return ConvertObject.toTextDebug(((Character)o).charValue());
		if(o instanceof Short) return o + "s";
		if(o instanceof Integer) return "" + o;
		if(o instanceof Long) return o + "l";
		if(o instanceof Float) return o + "f";
		if(o instanceof Double) return o + "d";
		if(o instanceof Class) return (((Class<?>)o).isInterface() ? "(Interface)" : "(Class)") + ((Class<?>)o).getSimpleName();
		// Without this case, a bare Object would print its class name and hash code.
		if(o.getClass() == Object.class) return "Object";

		return o.toString();
	}

	public static String toText(final Object o) {
		return o == null ? "null" : o instanceof String ? (String)o : o.toString();
	}

	public static String toTextDebug(final boolean[] arr) {
		final StringBuilder b = new StringBuilder();
		for(final boolean element : arr)
			b.append("," + element);
		// Each element is appended with a leading comma and the first comma is cut off. So
		// {true,false} gives "boolean[true,false]" and an empty array gives "boolean[]".
		return "boolean[" + (b.length() == 0 ? "" : b.substring(1)) + "]";
	}

	public static String toTextDebug(final byte[] arr) {
		final StringBuilder b = new StringBuilder();
		for(final byte element : arr)
			b.append("," + element);
		return "byte[" + (b.length() == 0 ? "" : b.substring(1)) + "]";
	}

	public static String toTextDebug(final char c) {
		// Printable ASCII 32 to 126 is shown as the char and everything else by its number: 'A'
		// gives "(char)A" and '\n' gives "(char)10".
		return c > 31 && c < 127 ? "(char)" + c : "(char)" + ((int)c);
	}

	public static String toTextDebug(final char[] arr) {
		final StringBuilder b = new StringBuilder();
		for(final char element : arr)
			b.append("," + ConvertObject.toTextDebug(element));
		return "char[" + (b.length() == 0 ? "" : b.substring(1)) + "]";
	}

	public static String toTextDebug(final double[] arr) {
		final StringBuilder b = new StringBuilder();
		// Going through toStringIdent adds the type suffix, so {1.0} gives "double[1.0d]".
		for(final double element : arr)
			b.append("," + ConvertObject.toStringIdent(Double.valueOf(element)));
		return "double[" + (b.length() == 0 ? "" : b.substring(1)) + "]";
	}

	public static String toTextDebug(final float[] arr) {
		final StringBuilder b = new StringBuilder();
		for(final float element : arr)
			b.append("," + ConvertObject.toStringIdent(Float.valueOf(element)));
		return "float[" + (b.length() == 0 ? "" : b.substring(1)) + "]";
	}

	public static String toTextDebug(final int[] arr) {
		final StringBuilder b = new StringBuilder();
		for(final int element : arr)
			b.append("," + element);
		return "int[" + (b.length() == 0 ? "" : b.substring(1)) + "]";
	}

	public static String toTextDebug(final long[] arr) {
		final StringBuilder b = new StringBuilder();
		for(final long element : arr)
			b.append("," + ConvertObject.toStringIdent(Long.valueOf(element)));
		return "long[" + (b.length() == 0 ? "" : b.substring(1)) + "]";
	}

	public static String toTextDebug(final Object[] oa) {
		if(oa == null) return "null";
		// The regex keeps the simple element type from text such as "class [Ljava.lang.String;",
		// giving "String".
		final String type = oa.getClass().toString().replaceFirst("^.*\\.([A-Za-z_]+);.*", "$1");
		String result = type + "[";
		for(int i = 0; i < oa.length; i++)
			result += "\n   " + ConvertObject.toStringIdent(oa[i]) + (i == oa.length - 1 ? "" : ",");
		// Results shorter than 100 chars are joined onto one line, so {"a","b"} gives
		// String["a","b"] with the quotes kept.
		return (result.length() < 100 ? result.replaceAll("\n   ", "") : result) + "]";
	}

	public static String toTextDebug(final short[] arr) {
		final StringBuilder b = new StringBuilder();
		for(final short element : arr)
			b.append("," + element);
		return "short[" + (b.length() == 0 ? "" : b.substring(1)) + "]";
	}

}
