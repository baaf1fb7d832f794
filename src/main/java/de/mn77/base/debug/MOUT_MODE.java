/*
 * Output levels in rising order, from silent through normal and debug to three developer levels.
 */
package de.mn77.base.debug;

/**
 * The order matters: MOut compares the ordinals.
 */
public enum MOUT_MODE {
	QUIET,
	NORMAL,
	DEBUG,
	DEV1,
	DEV2,
	DEV3
}
