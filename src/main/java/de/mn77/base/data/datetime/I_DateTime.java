/*
 * Describes a date with time that can give a digits-only text for use in file names.
 */
package de.mn77.base.data.datetime;

public interface I_DateTime {

	String toStringFileSysSlim();

}
