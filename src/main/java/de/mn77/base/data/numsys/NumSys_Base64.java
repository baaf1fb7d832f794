/*
 * Converts non-negative ints and longs to and from base-64 digit strings through U_NumberSys.
 */
package de.mn77.base.data.numsys;

/**
 *         Convert Ints into Base64 Number system and back
 */
public class NumSys_Base64 {

	/**
	 * A character's index here is its digit value, so "BA" decodes to 1*64 + 0 = 64.
	 */
	static public final char[] chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();


	static public int decode(final String b64) {
		return U_NumberSys.decode(NumSys_Base64.chars, b64);
	}

	static public String encode(final int value) {
		return U_NumberSys.encode(NumSys_Base64.chars, value);
	}

	static public String encode(final long value) {
		return U_NumberSys.encode(NumSys_Base64.chars, value);
	}
}
