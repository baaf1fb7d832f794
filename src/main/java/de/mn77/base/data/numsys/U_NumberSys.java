package de.mn77.base.data.numsys;

import de.mn77.base.error.Err_Runtime;

/**
 *         Herleiten von eigenen Number-Systemen
 */
public class U_NumberSys {

	private U_NumberSys() {}


	// Number-System to Int
	static public int decode(final char[] chars, final String s) {
		int result = 0;
		int level = 1;
		char c;
		for(int i = s.length() - 1; i >= 0; i--) {
			c = s.charAt(i);
			// Any char outside the table throws IllegalArgumentException.
			if(U_NumberSys.iIndex(chars, c) < 0) throw new IllegalArgumentException("Unknown char: " + c + " in " + String.valueOf(chars));
			result += U_NumberSys.iIndex(chars, c) * level;
			level *= chars.length;
		}
		return result;
	}

	// Int to Number-System
	static public String encode(final char[] chars, int i) {
		if(i < 0) throw new Err_Runtime("Value is to small", "Value: " + i, "Min: 0");
		final StringBuilder result = new StringBuilder(); // The part from 0 to the current base
		int remainder;
		while(i > 0) {
			remainder = i % chars.length;
			result.insert(0, chars[remainder]);
			// Same as i / chars.length, since the remainder is already subtracted. Example in base
			// 2: 6 gives "110".
			i = (i - remainder) / chars.length;
		}
		// Zero yields the first char alone rather than an empty string.
		return result.length() == 0 ? "" + chars[0] : result.toString();
	}

	// Long to Number-System
	static public String encode(final char[] chars, long i) {
		if(i < 0) throw new Err_Runtime("Value is to small", "Value: " + i, "Min: 0");
		String result = ""; // The part from 0 to the current base
		int remainder;
		while(i > 0) {
			// The remainder is below chars.length, so the cast to int is exact.
			remainder = (int)(i % chars.length);
			result = chars[remainder] + result;
			i = (i - remainder) / chars.length;
		}
		return result.equals("") ? "" + chars[0] : result;
	}

	// Returns -1 if the char is not part of the number system
	static private int iIndex(final char[] chars, final char search) {
		int result = 0;
		while(result < chars.length && chars[result] != search)
			result++;
		if(result >= chars.length) result = -1;
		return result;
	}
}
