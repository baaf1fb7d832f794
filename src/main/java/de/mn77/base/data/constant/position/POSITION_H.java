package de.mn77.base.data.constant.position;

/**
 * The three columns of the grid that POSITION covers.
 */
public enum POSITION_H {
	LEFT,
	CENTER_2,
	RIGHT
}
