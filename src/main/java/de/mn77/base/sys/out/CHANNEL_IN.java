/*
 * The kinds of message; MOutWriter routes each kind to its own targets.
 */
package de.mn77.base.sys.out;

/**
 * The kind of a message.
 */
public enum CHANNEL_IN {
	OUT,
	ERR,
	WRN,
	LOG,
	DEB,
	DEV
}
