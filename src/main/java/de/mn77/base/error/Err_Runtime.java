/*
 * An unchecked exception whose message is built once, in the constructor, from a text and any
 * number of details.
 */
package de.mn77.base.error;

import de.mn77.base.data.convert.ConvertObject;

/**
 * Unchecked error of this library. The details are appended to the message.
 */
public class Err_Runtime extends RuntimeException {

	private static final long serialVersionUID = 1L;


	public Err_Runtime(final String msg, final Object... details) {
		// Delegates with no cause.
		this(null, msg, details);
	}

	public Err_Runtime(final Throwable cause, final String msg, final Object... details) {
		super(Err_Runtime.iMessage(msg, details), cause);
	}


	private static String iMessage(final String msg, final Object[] details) {
		final StringBuilder sb = new StringBuilder(msg);
		for(final Object detail : details)
			sb.append(" | ").append(ConvertObject.toStringIdent(detail));
		return sb.toString();
	}

}
