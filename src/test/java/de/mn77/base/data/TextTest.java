package de.mn77.base.data;

import static org.junit.jupiter.api.Assertions.*;

import de.mn77.base.data.constant.ALIGN;
import de.mn77.base.data.convert.ConvertString;
import de.mn77.base.data.form.FormString;
import de.mn77.base.data.struct.table.type.TypeTable2;
import de.mn77.base.error.Err_Runtime;

import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;

class TextTest {

	@Test
	void convertString() {
		assertArrayEquals(new String[] {"a", "b,\"c\"", ""}, ConvertString.csvLineToString("a,\"b,\"\"c\"\"\",", '"', ','));

		final TypeTable2<String, Boolean> tab = ConvertString.splitToTable("a,b;;c", ",", ";");
		assertEquals(List.of("a", ",", "b", ";", "", ";", "c"), tab.getColumn0());
		assertEquals(List.of(false, true, false, true, false, true, false), tab.getColumn1());

		assertNull(ConvertString.toBoolean(null));
		assertTrue(ConvertString.toBoolean("TRUE"));
		assertFalse(ConvertString.toBoolean("true "));
		assertNull(ConvertString.toInteger(null));
		assertNull(ConvertString.toInteger(" +123"));
		assertEquals(123, ConvertString.toInteger("+123"));

		assertArrayEquals(new int[] {3, 1, 2}, ConvertString.toIntList(',', "3,1,2").toArray());
		assertEquals(Set.of("a", "b"), ConvertString.toItemSet(new char[] {',', ';'}, " a, b;;a "));
		assertEquals(List.of("a\r", "b"), ConvertString.toLines("a\r\nb\n"));
		assertEquals(List.of("", "a", ""), ConvertString.toList(',', ",a,"));
		assertEquals(List.of("", "a", "b", ""), ConvertString.toList("::", "::a::b::"));
		assertEquals(List.of("a", "b\tc"), ConvertString.toSearchWords("  a  b\tc "));
		assertArrayEquals(new String[] {"a", "b"}, ConvertString.toStringArray(',', "a,b"));
		assertArrayEquals(new String[] {"a", "b"}, ConvertString.toStringArray("--", "a--b"));
		assertEquals(List.of("Hi", "Ärger", "3"), ConvertString.toWords("Hi, Ärger-3!"));
		assertEquals(List.of("a", "b", "c"), ConvertString.toWords(".a.b..c", new char[] {'.'}));

		assertEquals("s", ConvertString.toObject("s", String.class));
		assertEquals(5, ConvertString.toObject("5", Integer.class));
		assertEquals(true, ConvertString.toObject("true", Boolean.class));
		assertThrows(Err_Runtime.class, () -> ConvertString.toObject("1", Double.class));
	}

	@Test
	void formWidth() {
		assertEquals("$1-x-%c", FormString.fill("%a-%b-%c", "$1", "x"));
		assertEquals("ab   ", FormString.width(5, "ab", false));
		assertEquals("   ab", FormString.length(-5, "ab", false));
		assertEquals("*ab**", FormString.width("ab", 5, '*', ALIGN.CENTER, false));
		assertEquals("\u263A\uFE0F  ", FormString.width(3, "\u263A\uFE0F", false));
		assertEquals("ab", FormString.length(2, "abcd", true));
		assertEquals("cd", FormString.length(-2, "abcd", true));
		assertEquals("ab", FormString.width("abcd", 2, ' ', ALIGN.CENTER, true));
		assertEquals("abcd", FormString.width(2, "abcd", false));
		assertThrows(Err_Runtime.class, () -> FormString.width(null, 3, ' ', ALIGN.LEFT, false));
		assertThrows(Err_Runtime.class, () -> FormString.width("a", -1, ' ', ALIGN.LEFT, false));

		assertEquals("ab..", FormString.limit("abcdef", 4, ".."));
		assertEquals("abcd", FormString.limit("abcd", 4, ".."));
		assertThrows(Err_Runtime.class, () -> FormString.limit("abcdef", 1, ".."));
	}

	@Test
	void formEscape() {
		final String s = "a\"b\\c\td\ne'\u0001\u001A";
		assertEquals("\"a\\\"b\\\\c\td\ne'\u0001\\Z\"", FormString.quote(s, '"', '\\', false));
		assertEquals(s, FormString.unquote(FormString.quote(s, '"', '\\', false), '"', '\\'));
		assertEquals(s, FormString.unquote(FormString.quote(s, '"', '\\', true), '"', '\\'));
		assertEquals("a\\\"b\\\\c\\td\\ne\\'\\u0001\\u001A", FormString.escapeSpecialChars(s, true, true));
		assertEquals(s, FormString.unescapeSpecialChars(FormString.escapeSpecialChars(s, true, true)));
		assertEquals(s + '\0', FormString.unescapeSpecialChars(FormString.escapeSqlSecureChars(s + '\0', true, true)));
		assertEquals("a\\\\b\\Z", FormString.escapeSlashes("a\\b\u001A"));
		assertEquals("it\\'s \"x\"\\n", FormString.escapeSqlSecureChars("it's \"x\"\n", true, false));
		assertEquals("'it''s a\\\\b'", FormString.quoteForSQL("it's a\\b"));
		assertEquals("it's a\\b", FormString.unquote("'it''s a\\\\b'", '\'', '\''));
		assertEquals("a\\tb", FormString.quoteSpecialChars("a\tb"));
		assertEquals("abc.txt", FormString.toFilename("a/b:c?.txt"));
		assertEquals("my_table", FormString.toSQL_Identifier("my_table-1;"));
	}

}
