/*
 * Represents one visible character as a code point plus an optional variation selector, each with
 * the number of UTF-16 chars it occupies. Equality, hashing and ordering look only at the code
 * point and the selector, never at the char counts. The char form is built on the first request
 * and cached, so getChars and toString share one array.
 */
package de.mn77.base.data;

import de.mn77.base.data.util.U_Compare;

/**
 * Ein vollständiges Zeichen besteht oft aus einer Codekomponente
 * und einem optionalen Variationsselektor.
 * Diese Klasse stellt das aktuell verwendete Zeichen dar.
 *
 * Der zugrundeliegende Codepoint kann >0xFFFF sein
 * und somit aus 2 chars bestehen.
 */
public class ComplexUnicodeChar implements Comparable<ComplexUnicodeChar> {

	public final int	codepoint;
	public final int	cpCharCount;
	/**
	 * -1 marks "no selector". hasVariationSelector and getChars test vsCharCount, not this value.
	 */
	public final int	varSelector;
	public final int	vsCharCount;

	/**
	 * Cache of the UTF-16 form; it stays null until getChars first runs.
	 */
	private char[]	chars	= null;


	public ComplexUnicodeChar(final int codepoint) {
		// The char count comes from the code point: 1 for U+0041, 2 for U+1F600.
		this(codepoint, Character.charCount(codepoint));
	}

	public ComplexUnicodeChar(final int codepoint, final int cpCharCount) {
		this(codepoint, cpCharCount, -1, 0);
	}

	public ComplexUnicodeChar(final int codepoint, final int cpCharCount, final int varSelector, final int vsCharCount) {
		this.codepoint = codepoint;
		this.cpCharCount = cpCharCount;
		this.varSelector = varSelector;
		this.vsCharCount = vsCharCount;
	}


	@Override
	public int compareTo(final ComplexUnicodeChar o) {
		// A null argument sorts after this instance.
		if(o == null) return -1;
		// With the same code point, the selector decides, and -1 (no selector) comes before any
		// real selector.
		if(this.codepoint == o.codepoint) {
			if(this.varSelector == o.varSelector) return 0;
			return this.varSelector > o.varSelector ? 1 : -1;
		}
		if(U_Compare.isGreaterCodepoint(this.codepoint, o.codepoint)) return 1;
		return -1;
	}

	@Override
	public boolean equals(final Object o) {
		if(o == null || !(o instanceof ComplexUnicodeChar)) return false;
		final ComplexUnicodeChar uc = (ComplexUnicodeChar)o;
		if(this.codepoint != uc.codepoint || this.varSelector != uc.varSelector) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Example: code point 65 with no selector gives 31*65 + (-1) = 2014.
		return 31 * this.codepoint + this.varSelector;
	}

	public int getCharCount() {
		return this.cpCharCount + this.vsCharCount;
	}

	public char[] getChars() {
		// The chars are built once from the code point, with the selector's chars appended when
		// vsCharCount is positive. Later calls return the same array, so a caller changing it also
		// changes toString output.
		if(this.chars == null) {
			final char[] c1 = Character.toChars(this.codepoint);

			if(this.vsCharCount > 0) {
				final char c2[] = Character.toChars(this.varSelector);

				final char[] ct = new char[c1.length + c2.length];
				System.arraycopy(c1, 0, ct, 0, c1.length);
				System.arraycopy(c2, 0, ct, c1.length, c2.length);
				this.chars = ct;
				return ct;
			}
			else {
				this.chars = c1;
				return c1;
			}
		}
		else return this.chars;
	}

	public boolean hasVariationSelector() {
		if(this.vsCharCount > 0) return true;
		return false;
	}

	public boolean isComplex() {
		// Complex means more than one UTF-16 char in total, such as a surrogate pair or a base
		// char followed by a selector.
		if(this.getCharCount() > 1) return true;
		return false;
	}

	@Override
	public String toString() {
		return new String(this.getChars());
	}

}
