package de.mn77.base.data.numsys;

/**
 *         Convert Ints into binary (2&lt;-&gt;10) - Number system
 */
public class NumSys_Binary {

	static public final char[] chars = "01".toCharArray();


	// String -> Int
	static public int fromBin(final String bin) {
		return U_NumberSys.decode(NumSys_Binary.chars, bin);
	}

	// Int -> String
	static public String toBin(final int value) {
		// No leading zeros: toBin(5) gives "101", and toBin(0) gives "0".
		return U_NumberSys.encode(NumSys_Binary.chars, value);
	}
}
