/*
 * Converts byte arrays to hex text, two digits per byte with the high nibble first, and converts
 * hex text back to bytes using NumSys_Hex digit tables. hexToInt parses a hex string of either
 * case into an int.
 */
package de.mn77.base.data.numsys;

import de.mn77.base.sys.MOut;

/**
 *         Conversions of hex numbers to numbers and strings
 */
public class U_Hex {

	private U_Hex() {
	}

	// Bytes -> String
	static public String bytesToHexHighString(final byte[] data) {
		return U_Hex.iBytesToHexString(NumSys_Hex.charsHigh, data);
	}

	static public String bytesToHexLowString(final byte[] data) {
		return U_Hex.iBytesToHexString(NumSys_Hex.charsLow, data);
	}

	static public String bytesToHexString(final byte[] data) {
		return U_Hex.bytesToHexHighString(data);
	}

	// String -> Bytes
	static public byte[] hexHighStringToBytes(final String data) {
		// 65 is the code of 'A', so only upper-case letter digits decode correctly here.
		return U_Hex.iHexStringToBytes(65, data);
	}

	static public byte[] hexLowStringToBytes(final String data) {
		return U_Hex.iHexStringToBytes(97, data);
	}

	/**
	 * Upper-casing first lets mixed-case input use the 'A' offset.
	 */
	static public byte[] hexStringToBytes(final String data) {
		return U_Hex.iHexStringToBytes(65, data.toUpperCase());
	}

	static public int hexToInt(final String hex) {
		int i;
		int onorm = 1;
		int result = 0;
		char z;
		// Digits are read from the right, and onorm grows by 16 per place, so "1F" gives 15*1 +
		// 1*16 = 31.
		for(i = hex.length() - 1; i >= 0; i--) {
			z = hex.charAt(i);
			if(z >= 48 && z <= 57)
				result += (z - 48) * onorm;
			else if(z == 65 || z == 97)
				result += 10 * onorm;
			else if(z == 66 || z == 98)
				result += 11 * onorm;
			else if(z == 67 || z == 99)
				result += 12 * onorm;
			else if(z == 68 || z == 100)
				result += 13 * onorm;
			else if(z == 69 || z == 101)
				result += 14 * onorm;
			else if(z == 70 || z == 102)
				result += 15 * onorm;
			else throw new NumberFormatException("Malformed hex number: " + hex);
			onorm *= 16;
		}
		return result;
	}

	static public void main(final String[] args) {
		final byte[] data = "Entwickeln Sie \uD834\uDD1E mit V€rgnügen".getBytes();
		final String s = U_Hex.bytesToHexHighString(data);
		MOut.print(s);
		MOut.echo(NumSys_Hex.toHex(data[0]));
		MOut.print(NumSys_Hex.toHex(data[1]));
		final byte[] ba = U_Hex.hexHighStringToBytes(s);
		final String s2 = new String(ba);
		MOut.print(s2);
	}

	/**
	 * Negative bytes are shifted into the range 0..255 before the lookup.
	 */
	private static String iBytesToHexString(final char table[], final byte[] data) {
		// Die Laenge wird verdoppelt, da aus einem MAX_BYTE 2 Zeichen werden.
		final StringBuilder sb = new StringBuilder(data.length * 2);
		int s;
		for(final byte b : data) {
			s = b;
			if(s < 0) {
				// Adding 256 maps a negative byte into 0..255, so -1 becomes 255 and gives "FF".
				s += 256;
				sb.append(table[s >> 4]);
				// Setting and then clearing the upper four bits keeps only the low nibble, the
				// same as s & 15.
				sb.append(table[(s | 0b11110000) ^ 0b11110000]);// 224+16
			}
			else {
				sb.append(table[s >> 4]);
				sb.append(table[(s | 0b11110000) ^ 0b11110000]);// 224+16
			}
		}
		return sb.toString();
	}

	/**
	 * @param lOffset
	 *            65 or 97 (offset vor "a" oder "A")
	 */
	private static byte[] iHexStringToBytes(final int lOffset, final String s) {
		// Each pair of characters yields one byte, and an odd length makes charAt(i + 1) throw.
		final byte[] r = new byte[s.length() / 2];
		int i, p = 0;
		char c;
		byte b;
		for(i = 0; i < s.length(); i += 2) {
			b = 0;
			c = s.charAt(i);
			if(c >= '0' && c <= '9')
				b += c - '0';
			else
				b += c - lOffset + 10;
			// The shift moves the first digit into the high nibble, and byte overflow restores
			// negative values, so "FF" gives -16 + 15 = -1.
			b <<= 4;
			c = s.charAt(i + 1);
			if(c >= '0' && c <= '9')
				b += c - '0';// 48
			else
				b += c - lOffset + 10;
			r[p] = b;
			p++;
		}
		return r;
	}
}
