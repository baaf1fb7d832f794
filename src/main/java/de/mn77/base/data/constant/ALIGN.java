package de.mn77.base.data.constant;

/**
 * Horizontal alignment choices: left, center or right.
 */
public enum ALIGN {
	LEFT,
	CENTER,
	RIGHT
}
