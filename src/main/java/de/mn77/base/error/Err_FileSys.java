/*
 * A subtype of Err_Runtime for file system failures, so callers can catch these apart; the message
 * is built as in Err_Runtime.
 */
package de.mn77.base.error;

/**
 * Error of the file system, e.g. a directory that can't be created.
 */
public class Err_FileSys extends Err_Runtime {

	private static final long serialVersionUID = 1L;


	public Err_FileSys(final String msg, final Object... details) {
		super(msg, details);
	}

}
