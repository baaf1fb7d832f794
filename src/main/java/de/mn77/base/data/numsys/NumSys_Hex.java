/*
 * Converts non-negative ints to and from base-16 strings through U_NumberSys. One digit table uses
 * upper-case letters and one uses lower case; the unsuffixed methods use upper case.
 */
package de.mn77.base.data.numsys;

/**
 *         Convert Ints into Hex Number system and back
 */
public class NumSys_Hex {

	static public final char[] charsHigh = "0123456789ABCDEF".toCharArray();
	static public final char[] charsLow  = "0123456789abcdef".toCharArray();


	// String -> Int
	static public int fromHex(final String hex) {
		// Upper-casing first lets either case decode, so "ff" becomes "FF" and gives 15*16 + 15 =
		// 255.
		return U_NumberSys.decode(NumSys_Hex.charsHigh, hex.toUpperCase());
	}

	static public int fromHexHigh(final String hex) {
		return U_NumberSys.decode(NumSys_Hex.charsHigh, hex);
	}

	static public int fromHexLow(final String hex) {
		return U_NumberSys.decode(NumSys_Hex.charsLow, hex);
	}

	static public void main(final String[] args) {
		// Prints every ninth value from 0 to 252 with its hex form and the decoded round trip.
		for(int i = 0; i < 256; i += 9) {
			final String h = NumSys_Hex.toHex(i);
			System.out.println(i + " : " + h + " : " + NumSys_Hex.fromHex(h));
		}
	}

	// Int -> String
	static public String toHex(final int value) {
		return NumSys_Hex.toHexHigh(value);
	}

	static public String toHexHigh(final int value) {
		return U_NumberSys.encode(NumSys_Hex.charsHigh, value);
	}

	static public String toHexLow(final int value) {
		return U_NumberSys.encode(NumSys_Hex.charsLow, value);
	}
}
