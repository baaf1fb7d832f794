package de.mn77.base.data.constant;

/**
 * Vertical alignment choices: top, center or bottom.
 */
public enum VALIGN {
	TOP,
	CENTER,
	BOTTOM
}
