/*
 * The prefix that MOutWriter puts before every output line.
 */
package de.mn77.base.sys.out;

/**
 * RAW = the message only, CHANNEL = the channel before each line, TIMESTAMP = time and channel
 * before each line
 */
public enum OUTPUT_STYLE {
	RAW,
	CHANNEL,
	TIMESTAMP
}
