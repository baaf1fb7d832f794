/*
 * JUnit tests for the base library's helpers: MN, argument parsing, conversion to text and arrays,
 * complex Unicode chars, grid positions, box stacks and number systems. Each test builds its
 * inputs directly and compares exact results. It also checks which inputs must throw, either
 * Err_Runtime or a standard exception. Box and Boxes exist only to give the box stack test fields
 * to find.
 */
package de.mn77.base;

import static org.junit.jupiter.api.Assertions.*;

import de.mn77.base.data.ComplexUnicodeChar;
import de.mn77.base.data.constant.ALIGN;
import de.mn77.base.data.constant.VALIGN;
import de.mn77.base.data.constant.position.*;
import de.mn77.base.data.container.A_BoxStack;
import de.mn77.base.data.container.I_Box;
import de.mn77.base.data.convert.*;
import de.mn77.base.data.numsys.*;
import de.mn77.base.error.Err_Runtime;
import de.mn77.base.sys.ArgumentParser;

import java.util.*;
import org.junit.jupiter.api.Test;

class FoundationTest {

	@Test
	void mn() {
		assertTrue(MN.containsNull(1, null));
		assertFalse(MN.containsNull(1, 2));
		// numerus picks the singular only for 1 and the plural for 0 and 2.
		assertEquals("files", MN.numerus(0, "file", "files"));
		assertEquals("file", MN.numerus(1, "file", "files"));
		assertEquals("files", MN.numerus(2, "file", "files"));
		// between takes the lower limit, the upper limit and then the value, with the upper limit
		// included: 3 lies within 1 to 3, 4 does not.
		assertTrue(MN.between(1, 3, 3));
		assertFalse(MN.between(1, 3, 4));
		assertTrue(MN.isEqual(null, null));
		assertFalse(MN.isEqual(null, 1));
		// or is true when the first value equals any of the values after it.
		assertTrue(MN.or("b", "a", "b"));
		assertFalse(MN.or("c", "a", "b"));
		assertEquals("x", MN.replaceNull(null, "x"));
		// sumAllTrue counts the true arguments: two of three.
		assertEquals(2, MN.sumAllTrue(true, false, true));
		// isTrue treats null as false.
		assertFalse(MN.isTrue(null));
		assertTrue(MN.isTrue(true));
	}

	@Test
	void argumentParser() {
		final ArgumentParser p = new ArgumentParser(true, true, true, "o");
		// Results can't be read before parse.
		assertThrows(Err_Runtime.class, p::getSwitches);
		// "-abc" gives the switches a, b and c. "-o" takes the next argument "-x" as its value
		// even though it starts with a dash. "--key=value" becomes the property key, and "--long"
		// becomes a switch. From "file" on, every argument counts as an other, so "-z" is no
		// switch.
		p.parse(new String[] {"-abc", "-o", "-x", "--key=value", "--long", "file", "-z"});
		assertArrayEquals(new String[] {"a", "b", "c", "long"}, p.getSwitches());
		assertEquals(Map.of("o", "-x", "key", "value"), p.getPropertys());
		assertArrayEquals(new String[] {"file", "-z"}, p.getOthers());
		// A parser accepts only one parse; a second parse throws.
		assertThrows(Err_Runtime.class, () -> p.parse(new String[0]));

		// The three flags allow switches, properties and others in that order; using a kind that
		// is not allowed throws.
		assertThrows(Err_Runtime.class, () -> new ArgumentParser(false, true, true).parse(new String[] {"-a"}));
		assertThrows(Err_Runtime.class, () -> new ArgumentParser(true, false, true).parse(new String[] {"--k=v"}));
		assertThrows(Err_Runtime.class, () -> new ArgumentParser(true, true, false).parse(new String[] {"x"}));
		// Unlike "--long", "--no-color" is rejected even with every kind allowed.
		assertThrows(Err_Runtime.class, () -> new ArgumentParser(true, true, true).parse(new String[] {"--no-color"}));
		// A property flag with no following argument throws.
		assertThrows(Err_Runtime.class, () -> new ArgumentParser(true, true, true, "o").parse(new String[] {"-o"}));
	}

	@Test
	void convert() {
		// toHex writes two upper-case digits per byte, so -1 becomes FF; fromHex also accepts
		// lower case.
		assertEquals("1AFF", ConvertNumber.toHex(new byte[] {0x1A, -1}));
		assertArrayEquals(new byte[] {0x1A, -1}, ConvertNumber.fromHex("1aff"));
		// An odd number of digits can't form whole bytes and throws.
		assertThrows(Err_Runtime.class, () -> ConvertNumber.fromHex("abc"));

		assertEquals("a", ConvertObject.toStringOutput("a"));
		// The ident form quotes a string and escapes the quote inside it.
		assertEquals("\"a\\\"\"", ConvertObject.toStringIdent("a\""));
		// The output form marks number types with a suffix: l for long, d for double, b for byte.
		// The ident form of an int has no suffix.
		assertEquals("5l 1.5d 3b 7", ConvertObject.toStringOutput(5L) + " " + ConvertObject.toStringOutput(1.5) + " " + ConvertObject.toStringOutput((byte)3) + " " + ConvertObject.toStringIdent(7));
		assertEquals("(char)A", ConvertObject.toStringOutput('A'));
		// Arrays show their component type and their items; strings inside are shown in ident form
		// and null as null.
		assertEquals("int[1,2]", ConvertObject.toStringOutput(new int[] {1, 2}));
		assertEquals("String[\"a\",null]", ConvertObject.toStringOutput(new String[] {"a", null}));

		// With both flags true, a break comes before the first line and after each line; an empty
		// list still gives the empty string.
		assertEquals("\na\nb\n", ConvertSequence.linesToString(List.of("a", "b"), true, true));
		assertEquals("", ConvertSequence.linesToString(List.of(), true, true));
		assertEquals("\"a\", 1", ConvertSequence.toIdent(", ", List.of("a", 1)));
		// With a char separator a null shows as "null", with a String separator as nothing.
		assertEquals("a,null,b", ConvertSequence.toString(',', Arrays.asList("a", null, "b")));
		assertEquals("a,,b", ConvertSequence.toString(",", Arrays.asList("a", null, "b")));
		// The assignment to String[] shows that the array is created with the items' class, not as
		// Object[].
		final String[] arr = ConvertSequence.toArray(List.of("a", "b"));
		assertArrayEquals(new String[] {"a", "b"}, arr);
		assertArrayEquals(new Object[] {"a", 1}, ConvertSequence.toArray(List.<Object>of("a", 1)));
		assertArrayEquals(new int[] {1, 2}, ConvertSequence.toIntArray((Iterable<Integer>)List.of(1, 2)));
		// toListInt also turns a String and a long into Integer values.
		assertEquals(List.of(1, 2, 3), ConvertSequence.toListInt(List.of(1, "2", 3L)));
	}

	@Test
	void complexUnicodeChar() {
		// The text is the surrogate pair of U+1F600 followed by U+FE0F, three chars in all.
		final ComplexUnicodeChar c = new ComplexUnicodeChar(0x1F600, 2, 0xFE0F, 1);
		assertEquals("\uD83D\uDE00\uFE0F", c.toString());
		assertEquals(3, c.getCharCount());
		assertTrue(c.isComplex() && c.hasVariationSelector());
		// Equality and hashCode work by value: a new equal object matches, and so does the lookup
		// in the HashSet.
		assertEquals(new ComplexUnicodeChar(0x1F600, 2, 0xFE0F, 1), c);
		assertTrue(new HashSet<>(List.of(c)).contains(new ComplexUnicodeChar(0x1F600, 2, 0xFE0F, 1)));
		final ComplexUnicodeChar plain = new ComplexUnicodeChar(0x1F600);
		assertNotEquals(plain, c);
		// With the variation selector, the char sorts after the same base char alone, and U+1F600
		// sorts after 'A'.
		assertTrue(plain.compareTo(c) < 0 && c.compareTo(plain) > 0);
		assertTrue(c.compareTo(new ComplexUnicodeChar('A')) > 0);
	}

	@Test
	void position() {
		// Splitting each of the nine positions into its column and row, then combining them again,
		// gives the same position back.
		for(final POSITION p : POSITION.values())
			assertEquals(p, U_Position.combine(U_Position.getHorizontal(p), U_Position.getVertical(p)));
		assertEquals(POSITION_V.CENTER_2, U_Position.getVertical(POSITION.LEFT));
		// selectH picks by LEFT, CENTER_2 and RIGHT in that order, so RIGHT gives the third value;
		// selectV does the same for TOP, CENTER_2 and BOTTOM.
		assertEquals(3, U_Position.selectH(POSITION_H.RIGHT, 1, 2, 3));
		assertEquals(1, U_Position.selectV(POSITION_V.TOP, 1, 2, 3));
		// selectH throws on a null position, while toAlign maps null to CENTER.
		assertThrows(Err_Runtime.class, () -> U_Position.selectH(null, 1, 2, 3));
		assertEquals(ALIGN.LEFT, U_Position.toAlign(POSITION_H.LEFT));
		assertEquals(ALIGN.CENTER, U_Position.toAlign((POSITION_H)null));
		assertEquals(VALIGN.BOTTOM, U_Position.toAlign(POSITION_V.BOTTOM));
	}

	/**
	 * A box with a fixed toString, for the box stack test.
	 */
	public static class Box implements I_Box<String> {

		@Override
		public String toString() {
			return "box";
		}

	}

	/**
	 * Two Box fields and one String field, so the test can tell boxes apart from other fields.
	 */
	public static class Boxes extends A_BoxStack {

		public final Box first  = new Box();
		public final Box second = new Box();
		public final String other = "x";

	}

	@Test
	void boxStack() {
		final Boxes b = new Boxes();
		// getBoxes keys the boxes by field name and holds only the I_Box fields, so other is left
		// out.
		assertEquals(Set.of("first", "second"), b.getBoxes().keySet());
		// The map holds the field objects themselves, not copies of them.
		assertSame(b.first, b.getBoxes().get("first"));
		assertEquals("Boxes", b.getName());
		// Two stacks of the same class compare equal although their boxes are different objects.
		assertEquals(new Boxes(), b);
	}

	@Test
	void numberSystems() {
		// "BA" is 1 * 64 + 0, so B is the digit 1 and A the digit 0; int and long give the same
		// text.
		assertEquals("BA", NumSys_Base64.encode(64));
		assertEquals("BA", NumSys_Base64.encode(64L));
		assertEquals(64, NumSys_Base64.decode("BA"));
		assertEquals("101", NumSys_Binary.toBin(5));
		// Zero gives "0", not an empty string.
		assertEquals("0", NumSys_Binary.toBin(0));
		assertEquals(5, NumSys_Binary.fromBin("101"));
		assertEquals("FF", NumSys_Hex.toHex(255));
		assertEquals("ff", NumSys_Hex.toHexLow(255));
		// fromHex accepts mixed case, while fromHexLow and fromHexHigh are each shown with their
		// own case.
		assertEquals(255, NumSys_Hex.fromHex("fF"));
		assertEquals(255, NumSys_Hex.fromHexLow("ff"));
		assertEquals(255, NumSys_Hex.fromHexHigh("FF"));
		// Each byte is shown unsigned with two digits, so 1 becomes 01 and -1 becomes FF.
		assertEquals("01FF", U_Hex.bytesToHexString(new byte[] {1, -1}));
		assertEquals("01ff", U_Hex.bytesToHexLowString(new byte[] {1, -1}));
		assertArrayEquals(new byte[] {1, -1}, U_Hex.hexStringToBytes("01fF"));
		assertArrayEquals(new byte[] {1, -1}, U_Hex.hexLowStringToBytes("01ff"));
		assertEquals(31, U_Hex.hexToInt("1f"));
		// Eight F digits read as the int -1, because the value fills all 32 bits, sign bit
		// included.
		assertEquals(-1, U_Hex.hexToInt("FFFFFFFF"));
		// A bad digit throws a standard exception, while negative input to toBin and encode throws
		// Err_Runtime.
		assertThrows(IllegalArgumentException.class, () -> NumSys_Binary.fromBin("2"));
		assertThrows(NumberFormatException.class, () -> U_Hex.hexToInt("G"));
		assertThrows(Err_Runtime.class, () -> NumSys_Binary.toBin(-1));
		assertThrows(Err_Runtime.class, () -> NumSys_Base64.encode(-1L));
	}

}
