package de.mn77.base.data.constant.position;

/**
 * The nine places of a three-by-three grid, row by row from the top left.
 */
public enum POSITION {
	TOP_LEFT,
	TOP,
	TOP_RIGHT,
	LEFT,
	CENTER_2,
	RIGHT,
	BOTTOM_LEFT,
	BOTTOM,
	BOTTOM_RIGHT
}
