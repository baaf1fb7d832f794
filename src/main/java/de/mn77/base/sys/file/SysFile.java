/*
 * Holds a java.io.File path without checking or touching the file.
 */
package de.mn77.base.sys.file;

import java.io.File;

/**
 * A file in the file system, existing or not.
 */
public class SysFile {

	private final File file;


	public SysFile(final File file) {
		this.file = file;
	}

	public File getFile() {
		return this.file;
	}

}
