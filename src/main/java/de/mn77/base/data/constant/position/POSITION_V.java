package de.mn77.base.data.constant.position;

/**
 * The three rows of the grid that POSITION covers.
 */
public enum POSITION_V {
	TOP,
	CENTER_2,
	BOTTOM
}
