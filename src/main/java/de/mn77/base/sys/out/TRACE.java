/*
 * How much of the call stack MOutWriter adds after a message.
 */
package de.mn77.base.sys.out;

/**
 * NO = no trace, ONE = the caller's place after the message, FULL = the whole stack
 */
public enum TRACE {
	NO,
	ONE,
	FULL
}
