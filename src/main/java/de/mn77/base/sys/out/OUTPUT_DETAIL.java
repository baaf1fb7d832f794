/*
 * How MOutWriter renders each message object.
 */
package de.mn77.base.sys.out;

/**
 * RAW = ConvertObject.toStringOutput, IDENT = ConvertObject.toStringIdent, DESCRIBE = type and value
 */
public enum OUTPUT_DETAIL {
	RAW,
	IDENT,
	DESCRIBE
}
