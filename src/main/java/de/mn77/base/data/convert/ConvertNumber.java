/*
 * Converts byte arrays to and from upper-case hexadecimal text, two digits per byte. Also offers
 * small unsigned and string conversions.
 */
package de.mn77.base.data.convert;

import de.mn77.base.error.Err;

public class ConvertNumber {

	private static final String	chars_hex			= "0123456789ABCDEF";
	private static final char[]	chars_hex_array	= "0123456789ABCDEF".toCharArray();


	public static byte[] fromHex(final String s) {
		if(s.length() % 2 != 0) Err.invalid(s);

		final byte[] result = new byte[s.length() / 2];
		Integer buffer = null;
		int pt = 0;
		// The input is upper-cased first, so lower-case digits also work. The first digit of each
		// pair is held as its value times 16, so "7F" gives 7*16 + 15 = 127.
		for(final byte b : s.toUpperCase().getBytes()) {

			if(buffer == null)
				buffer = ConvertNumber.chars_hex.indexOf(b) * 16;
			else {
				result[pt] = (byte)(buffer + ConvertNumber.chars_hex.indexOf(b));
				buffer = null;
				pt++;
			}
		}
		return result;
	}

	public static String toHex(final byte[] bytes) {
		final StringBuilder sb = new StringBuilder();
		for(final byte b : bytes) {
			// Masking reads the byte as unsigned, so -1 becomes 255 and prints as "FF".
			final int i = b & 0xFF;
			sb.append(ConvertNumber.chars_hex_array[i / 16]);
			sb.append(ConvertNumber.chars_hex_array[i % 16]);
		}
		return sb.toString();
	}

	public static int toInt(final byte b) {
		return b & 0xFF;
	}

	public static String toString(final Integer integer) {
		// Null passes through as null rather than as the text "null".
		if(integer == null) return null;
		return "" + integer;
	}

}
