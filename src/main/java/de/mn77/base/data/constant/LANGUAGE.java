package de.mn77.base.data.constant;

/**
 * Languages a caller can pick; FormDateTime turns the name into a locale tag.
 */
public enum LANGUAGE {
	EN
}
