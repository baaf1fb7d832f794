/*
 * Maps between the nine-cell POSITION grid and its two axes, POSITION_H and POSITION_V, and from
 * each axis to ALIGN or VALIGN. combine builds a cell from two axis values, and getHorizontal and
 * getVertical split a cell again through the is* predicates. Each predicate tests membership in
 * one row or column of three cells. CENTER_2 is the middle on both axes and also the centre cell.
 * The class is static-only with a private constructor.
 */
package de.mn77.base.data.constant.position;

import de.mn77.base.data.constant.ALIGN;
import de.mn77.base.data.constant.VALIGN;
import de.mn77.base.error.Err;

public class U_Position {

	private U_Position() {}


	public static POSITION combine(final POSITION_H posH, final POSITION_V posV) {
		// Any vertical value other than TOP or BOTTOM, null included, picks the middle row, so
		// RIGHT with CENTER_2 gives RIGHT. A horizontal value that matches none of the three
		// throws.
		if(posH == POSITION_H.LEFT) return posV == POSITION_V.TOP ? POSITION.TOP_LEFT : posV == POSITION_V.BOTTOM ? POSITION.BOTTOM_LEFT : POSITION.LEFT;
		if(posH == POSITION_H.CENTER_2) return posV == POSITION_V.TOP ? POSITION.TOP : posV == POSITION_V.BOTTOM ? POSITION.BOTTOM : POSITION.CENTER_2;
		if(posH == POSITION_H.RIGHT) return posV == POSITION_V.TOP ? POSITION.TOP_RIGHT : posV == POSITION_V.BOTTOM ? POSITION.BOTTOM_RIGHT : POSITION.RIGHT;
		throw Err.impossible(posH, posV);
	}

	public static POSITION_H getHorizontal(final POSITION p) {
		if(U_Position.isLeft(p)) return POSITION_H.LEFT;
		// isVertical tests the middle column (TOP, CENTER_2, BOTTOM), which is the horizontal
		// centre.
		if(U_Position.isVertical(p)) return POSITION_H.CENTER_2;
		if(U_Position.isRight(p)) return POSITION_H.RIGHT;
		// Returns null for a position in none of the three columns, such as a null argument.
		return null;
	}

	public static POSITION_V getVertical(final POSITION p) {
		if(U_Position.isTop(p)) return POSITION_V.TOP;
		// isHorizontal tests the middle row (LEFT, CENTER_2, RIGHT), which is the vertical centre.
		if(U_Position.isHorizontal(p)) return POSITION_V.CENTER_2;
		if(U_Position.isBottom(p)) return POSITION_V.BOTTOM;
		return null;
	}

	public static boolean isBottom(final POSITION p) {
		if(p == POSITION.BOTTOM || p == POSITION.BOTTOM_LEFT || p == POSITION.BOTTOM_RIGHT) return true;
		return false;
	}

	public static boolean isHorizontal(final POSITION p) {
		if(p == POSITION.LEFT || p == POSITION.CENTER_2 || p == POSITION.RIGHT) return true;
		return false;
	}

	public static boolean isLeft(final POSITION p) {
		if(p == POSITION.LEFT || p == POSITION.TOP_LEFT || p == POSITION.BOTTOM_LEFT) return true;
		return false;
	}

	public static boolean isRight(final POSITION p) {
		if(p == POSITION.RIGHT || p == POSITION.TOP_RIGHT || p == POSITION.BOTTOM_RIGHT) return true;
		return false;
	}

	public static boolean isTop(final POSITION p) {
		if(p == POSITION.TOP || p == POSITION.TOP_LEFT || p == POSITION.TOP_RIGHT) return true;
		return false;
	}

	public static boolean isVertical(final POSITION p) {
		if(p == POSITION.TOP || p == POSITION.CENTER_2 || p == POSITION.BOTTOM) return true;
		return false;
	}

	public static <T> T selectH(final POSITION_H ph, final T ifLeft, final T ifCenter, final T ifRight) {
		// Picks one of three values by the horizontal axis. A null axis throws instead of falling
		// back to a default.
		if(ph == POSITION_H.LEFT) return ifLeft;
		if(ph == POSITION_H.CENTER_2) return ifCenter;
		if(ph == POSITION_H.RIGHT) return ifRight;
		throw Err.impossible(ph);
	}

	public static <T> T selectV(final POSITION_V pv, final T ifTop, final T ifCenter, final T ifBottom) {
		if(pv == POSITION_V.TOP) return ifTop;
		if(pv == POSITION_V.CENTER_2) return ifCenter;
		if(pv == POSITION_V.BOTTOM) return ifBottom;
		throw Err.impossible(pv);
	}

	public static ALIGN toAlign(final POSITION_H pos) {
		// Unlike selectH, anything other than LEFT or RIGHT, null included, falls back to CENTER.
		return pos == POSITION_H.LEFT ? ALIGN.LEFT : pos == POSITION_H.RIGHT ? ALIGN.RIGHT : ALIGN.CENTER;
	}

	public static VALIGN toAlign(final POSITION_V pos) {
		return pos == POSITION_V.TOP ? VALIGN.TOP : pos == POSITION_V.BOTTOM ? VALIGN.BOTTOM : VALIGN.CENTER;
	}

}
