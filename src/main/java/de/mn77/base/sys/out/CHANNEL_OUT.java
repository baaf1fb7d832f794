/*
 * The targets MOutWriter can send a message to.
 */
package de.mn77.base.sys.out;

/**
 * Where a message goes: standard out, standard error, the log file.
 */
public enum CHANNEL_OUT {
	OUT,
	ERR,
	LOG
}
