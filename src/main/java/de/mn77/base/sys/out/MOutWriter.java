/*
 * Turns message objects into text and sends that text to the targets routed for each kind of
 * message. write renders the objects in the chosen detail, may add a stack trace in iCompose, and
 * then passes the result to iWrite. iWrite puts the style prefix on each line, adds the final
 * break, and prints to every routed target. writeError and writeLog take shorter paths through the
 * same iWrite. Routes and switches are plain fields set by the route and set methods, without
 * synchronization, and DEB and DEV stay silent unless switched on or forced.
 */
package de.mn77.base.sys.out;

import de.mn77.base.data.convert.ConvertObject;
import de.mn77.base.data.util.U_Class;
import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.EnumMap;

/**
 * Writes the messages of MOut to their routed targets: standard out, standard error and the log
 * file. System.out and System.err are taken as they are at each write.
 */
public class MOutWriter {

	/**
	 * Millisecond clock time used at the start of every line in TIMESTAMP style.
	 */
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss.SSS");

	/**
	 * The constructor fills an entry for every kind, so write always finds a route; an empty
	 * target array silences that kind.
	 */
	private final EnumMap<CHANNEL_IN, CHANNEL_OUT[]> routes = new EnumMap<>(CHANNEL_IN.class);
	private boolean      outputDebug  = false;
	private boolean      outputDev    = false;
	private boolean      javaErrors   = true;
	private TRACE        defaultTrace = null;
	private OUTPUT_STYLE style        = OUTPUT_STYLE.RAW;
	/**
	 * iWrite also searches for this separator to prefix each line, so line breaks of another kind
	 * inside a message get no prefix.
	 */
	private String       lineBreak    = System.lineSeparator();
	/**
	 * While null, LOG targets are skipped.
	 */
	private File         logFile      = null;


	public MOutWriter() {
		// Defaults: errors and warnings go to standard error and the log, log messages go only to
		// the log, and everything else goes to standard out.
		this.routeOut(CHANNEL_OUT.OUT);
		this.routeErr(CHANNEL_OUT.ERR, CHANNEL_OUT.LOG);
		this.routeWrn(CHANNEL_OUT.ERR, CHANNEL_OUT.LOG);
		this.routeLog(CHANNEL_OUT.LOG);
		this.routeDeb(CHANNEL_OUT.OUT);
		this.routeDev(CHANNEL_OUT.OUT);
	}


	public void directOut(final String s) {
		// Skips routing, style and the final line break; the text reaches standard out exactly as
		// given.
		this.iPrint(System.out, s);
	}

	/**
	 * Each call replaces the whole target list of its kind and stores the given array itself.
	 */
	public void routeDeb(final CHANNEL_OUT... targets) { this.routes.put(CHANNEL_IN.DEB, targets); }
	public void routeDev(final CHANNEL_OUT... targets) { this.routes.put(CHANNEL_IN.DEV, targets); }
	public void routeErr(final CHANNEL_OUT... targets) { this.routes.put(CHANNEL_IN.ERR, targets); }
	public void routeLog(final CHANNEL_OUT... targets) { this.routes.put(CHANNEL_IN.LOG, targets); }
	public void routeOut(final CHANNEL_OUT... targets) { this.routes.put(CHANNEL_IN.OUT, targets); }
	public void routeWrn(final CHANNEL_OUT... targets) { this.routes.put(CHANNEL_IN.WRN, targets); }

	/**
	 * @param trace null for none
	 */
	public void setDefaultTrace(final TRACE trace) { this.defaultTrace = trace; }
	public void setJavaErrors(final boolean show) { this.javaErrors = show; }
	public void setLineBreak(final String s) { this.lineBreak = s; }
	public void setLogFile(final File file) { this.logFile = file; }
	public void setOutputDebug(final boolean show) { this.outputDebug = show; }
	public void setOutputDev(final boolean show) { this.outputDev = show; }
	public void setStyle(final OUTPUT_STYLE style) { this.style = style; }

	/**
	 * @param force Write also if the channel (DEB, DEV) is switched off
	 * @param stack The stack for the trace, null to take the current one
	 */
	public void write(final CHANNEL_IN channel, final OUTPUT_DETAIL detail, final TRACE trace, final boolean force, final boolean lineBreak, final StackTraceElement[] stack, final Object... msg) {
		// force only skips the DEB and DEV switch; the routes still decide where the text goes.
		if(force || this.iIsOn(channel))
			this.iWrite(channel, this.routes.get(channel), this.iCompose(detail, trace, stack, msg), lineBreak);
	}

	/**
	 * The message, and the Java stack trace while java errors are on.
	 */
	public void writeError(final Throwable t, final String msg) {
		// With java errors off, only the exception's toString is used.
		String error = t.toString();
		if(this.javaErrors) {
			final StringWriter sw = new StringWriter();
			t.printStackTrace(new PrintWriter(sw));
			// The trailing break of the printed trace is stripped because iWrite adds one of its
			// own.
			error = sw.toString().stripTrailing();
		}
		// With null msg only the error text is written. With a msg and java errors on, the msg
		// comes first and the trace follows on the next line. With java errors off, only the msg
		// is written.
		final String text = msg == null ? error : this.javaErrors ? msg + this.lineBreak + error : msg;
		// Errors ignore the channel switches and always end with a line break.
		this.iWrite(CHANNEL_IN.ERR, this.routes.get(CHANNEL_IN.ERR), text, true);
	}

	/**
	 * Writes only to the log file.
	 */
	public void writeLog(final CHANNEL_IN channel, final TRACE trace, final boolean force, final StackTraceElement[] stack, final Object... msg) {
		// Uses the same switch test as write, but always renders RAW and sends only to the log, so
		// nothing appears while no log file is set.
		if(force || this.iIsOn(channel))
			this.iWrite(channel, new CHANNEL_OUT[] {CHANNEL_OUT.LOG}, this.iCompose(OUTPUT_DETAIL.RAW, trace, stack, msg), true);
	}


	/**
	 * Builds the bare text; the style prefix and the final break are added later in iWrite.
	 */
	private String iCompose(final OUTPUT_DETAIL detail, final TRACE trace, final StackTraceElement[] stack, final Object[] msg) {
		final StringBuilder sb = new StringBuilder();
		for(int i = 0; i < msg.length; i++) {
			// Described objects stand on their own lines, others are separated by a space.
			if(i > 0) sb.append(detail == OUTPUT_DETAIL.DESCRIBE ? this.lineBreak : " ");
			final Object o = msg[i];
			sb.append(switch(detail) {
				case RAW -> ConvertObject.toStringOutput(o);
				case IDENT -> ConvertObject.toStringIdent(o);
				// DESCRIBE puts the simple class name first, e.g. 5 gives "Integer: 5"; null shows
				// only its ident form.
				case DESCRIBE -> (o == null ? "" : U_Class.getName(o) + ": ") + ConvertObject.toStringIdent(o);
			});
		}
		// The default trace only replaces NO, so a ONE or FULL given by the caller wins.
		final TRACE used = trace == TRACE.NO && this.defaultTrace != null ? this.defaultTrace : trace;
		if(used != TRACE.NO)
			// The frames of MOut and of this writer are skipped, so the first one is the caller.
			for(final StackTraceElement e : stack != null ? stack : new Throwable().getStackTrace()) {
				// Cutting at '$' puts inner and lambda classes of MOut or this writer under their
				// owner, so their frames are skipped too.
				final String owner = e.getClassName().replaceFirst("\\$.*", "");
				if(!owner.equals(MOut.class.getName()) && !owner.equals(MOutWriter.class.getName())) {
					sb.append(this.lineBreak).append("   at ").append(e);
					// ONE stops after the first kept frame; FULL keeps every remaining frame.
					if(used == TRACE.ONE) break;
				}
			}
		return sb.toString();
	}

	private boolean iIsOn(final CHANNEL_IN channel) {
		// Only DEB and DEV can be switched off; every other kind is always on.
		return channel == CHANNEL_IN.DEB ? this.outputDebug : channel == CHANNEL_IN.DEV ? this.outputDev : true;
	}

	private void iPrint(final PrintStream stream, final String text) {
		stream.print(text);
		// Flushing after each print makes the text appear at once, before anything printed later
		// to the other stream.
		stream.flush();
	}

	private void iWrite(final CHANNEL_IN channel, final CHANNEL_OUT[] targets, String text, final boolean lineBreak) {
		if(this.style != OUTPUT_STYLE.RAW) {
			// e.g. CHANNEL style on the lines "a" and "b" of an OUT message gives "[OUT] a" and
			// "[OUT] b"; TIMESTAMP puts the time before the channel.
			final String prefix = (this.style == OUTPUT_STYLE.TIMESTAMP ? LocalTime.now().format(MOutWriter.TIME) + " " : "") + "[" + channel + "] ";
			// Each break is followed by the prefix, so every line of a multi-line message or trace
			// is tagged.
			text = prefix + text.replace(this.lineBreak, this.lineBreak + prefix);
		}
		// The final break is added after prefixing, so no empty prefixed line follows the message.
		if(lineBreak) text += this.lineBreak;

		// The same text goes to every target in route order; an empty route writes nothing.
		for(final CHANNEL_OUT target : targets)
			switch(target) {
				case OUT -> this.iPrint(System.out, text);
				case ERR -> this.iPrint(System.err, text);
				case LOG -> this.iWriteLog(text);
			}
	}

	private void iWriteLog(final String text) {
		if(this.logFile == null) return;
		try {
			// CREATE with APPEND makes the file on first use and writes at its end; the parent
			// directory must already exist.
			Files.writeString(this.logFile.toPath(), text, StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		}
		catch(final IOException e) {
			// The thrown error ends iWrite, so targets after LOG in the same route receive
			// nothing.
			throw Err.wrap(e, "Log file not writable", this.logFile);
		}
	}

}
