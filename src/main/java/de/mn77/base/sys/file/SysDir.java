/*
 * A directory handle on java.io.File that resolves sub-directories and files against itself. Only
 * dirFlex touches the disk, and only when it has to create a directory.
 */
package de.mn77.base.sys.file;

import de.mn77.base.error.Err_FileSys;

import java.io.File;

/**
 * A directory in the file system.
 */
public class SysDir implements I_Directory {

	/**
	 * @return The directory of the application in the configuration of MN77 below the user's home
	 */
	public static SysDir userConfig_MN77(final String app) {
		// Resolves user.home/.mn77/app without creating it.
		return new SysDir(new File(new File(System.getProperty("user.home"), ".mn77"), app));
	}


	private final File dir;


	public SysDir(final File dir) {
		this.dir = dir;
	}

	@Override
	public SysDir dirFlex(final String name) throws Err_FileSys {
		final File sub = new File(this.dir, name);
		// An existing directory is reused. mkdirs also creates missing parent directories; if it
		// fails, e.g. because a plain file has that name, Err_FileSys is thrown.
		if(!sub.isDirectory() && !sub.mkdirs()) throw new Err_FileSys("Directory can't be created", sub);
		return new SysDir(sub);
	}

	@Override
	public SysFile fileMay(final String name, final String ext) {
		// The name and the extension are joined by a dot, e.g. "log" and "txt" give log.txt.
		return new SysFile(new File(this.dir, name + "." + ext));
	}

}
