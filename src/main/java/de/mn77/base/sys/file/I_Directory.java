/*
 * Describes a directory that hands out sub-directories, creating them when they are missing, and
 * file handles by name and extension.
 */
package de.mn77.base.sys.file;

import de.mn77.base.error.Err_FileSys;

public interface I_Directory {

	/**
	 * @return The sub-directory, created if it is missing
	 */
	I_Directory dirFlex(String name) throws Err_FileSys;

	/**
	 * @return The file "name.ext" in this directory, existing or not
	 */
	SysFile fileMay(String name, String ext);

}
