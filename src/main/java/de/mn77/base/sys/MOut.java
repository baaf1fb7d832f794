/*
 * Static front end that turns program output, errors, logging and debug traces into calls on one
 * shared MOutWriter. The current mode decides what the writer emits and in which style, and also
 * sets fastOut, which lets the plain String overloads of echo and print send text straight out and
 * bypass the writer's formatting. Routing and log-file setters pass configuration on to the
 * writer, and the stream methods collect bytes until close before emitting them as one message.
 * All state is static, so every setting applies to the whole program.
 */
package de.mn77.base.sys;

import de.mn77.base.data.datetime.MDateTime;
import de.mn77.base.data.util.U_Array;
import de.mn77.base.debug.MOUT_MODE;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.file.I_Directory;
import de.mn77.base.sys.file.SysDir;
import de.mn77.base.sys.out.CHANNEL_IN;
import de.mn77.base.sys.out.CHANNEL_OUT;
import de.mn77.base.sys.out.MOutWriter;
import de.mn77.base.sys.out.OUTPUT_DETAIL;
import de.mn77.base.sys.out.OUTPUT_STYLE;
import de.mn77.base.sys.out.TRACE;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * MOut = msg, output
 *
 * MOut replaces System.out.println() and System.err. ...
 * Therefore call MOut. echo(), error(), print(), logError() and whatever is needed for the purpose.
 *
 * Logging to a file can be activated/directed with setLog...().
 * Clear programming can be supported by setMode....().
 */
public class MOut {

	/**
	 * Set to true by setMode only for QUIET and NORMAL, and cleared by setRouteOut; while true,
	 * debug and dev drop their messages and the String overloads use directOut. The initial value
	 * matches the initial NORMAL mode.
	 */
	private static boolean              fastOut = true;
	private static boolean              useLog  = false;
	private static String               linebreak = System.lineSeparator();
	/**
	 * Assigned without calling setMode, so the writer's flags and style are not configured by this
	 * class until setMode is first called.
	 */
	private static MOUT_MODE            mode    = MOUT_MODE.NORMAL;
	private static final MOutWriter     writer  = new MOutWriter();


	/**
	 * Describe objects, show type and result.
	 * This command is useful if you or others we want to know what is happening or how the data structure looks like.
	 * @param msg The objects to describe
	 */
	public static void describe( final Object... msg ) { MOut.writer.write( CHANNEL_IN.OUT, OUTPUT_DETAIL.DESCRIBE, TRACE.NO, false, true, null, msg ); }

	public static void debug( final Object... msg ) { if( !MOut.fastOut ) MOut.writer.write( CHANNEL_IN.DEB, OUTPUT_DETAIL.RAW, TRACE.NO, false, true, null, msg ); }     // To use only in code for the development, not in released code!
	public static void dev( final Object... msg ) { if( !MOut.fastOut ) MOut.writer.write( CHANNEL_IN.DEV, OUTPUT_DETAIL.RAW, TRACE.NO, false, true, null, msg ); }     // To use only in released code for the development!

	public static void echo( final Object... msg ) { MOut.writer.write( CHANNEL_IN.OUT, OUTPUT_DETAIL.RAW, TRACE.NO, false, false, null, msg ); }
	/**
	 * Takes the fast path only while fastOut is set; otherwise it wraps the text in an Object
	 * array, which selects the varargs overload instead of recursing into this one.
	 */
	public static void echo( final String msg ) {
		if( MOut.fastOut )
			MOut.writer.directOut( msg );
		else
			MOut.echo( new Object[] { msg } );
	}

	public static void errorRaw( final Object... msg ) { MOut.writer.write( CHANNEL_IN.ERR, OUTPUT_DETAIL.RAW, TRACE.NO, false, false, null, msg ); }

	/**
	 * A single String argument resolves to this overload rather than to error(Object...), so
	 * MOut.error("x") becomes an error built from a freshly created exception for its stack trace,
	 * not a raw error-channel message.
	 */
	public static void error( final String name ) {
		MOut.error( new RuntimeException(), name );
	}

	public static void error( final Throwable e ) {
		MOut.error( e, null );
	}

	public static void error( final Throwable e, final String msg ) {
		MOut.writer.writeError( e, msg );
	}

	/**
	 * Captures the caller's stack, appends a marker to the messages, prints them with the full
	 * trace on the error channel and then ends the JVM with status 1.
	 */
	public static void exit( final Object... msg ) {
		final StackTraceElement[] ste = new Throwable().getStackTrace();
		final String sign1 = "!!! DEBUG EXIT !!!";
		final Object[] msg2 = U_Array.append( msg, sign1 );
		MOut.writer.write( CHANNEL_IN.ERR, OUTPUT_DETAIL.RAW, TRACE.FULL, false, true, ste, msg2 );
		System.exit( 1 );
	}

	public static String getLineBreak() { return MOut.linebreak; }

	/**
	 * Output with OUTPUT_DETAIL.IDENT
	 */
	public static void ident( final Object... msg ) { MOut.writer.write( CHANNEL_IN.OUT, OUTPUT_DETAIL.IDENT, TRACE.NO, false, true, null, msg ); }

	public static boolean isLogUsed() { return MOut.useLog; }

	/**
	 * Relies on the declaration order of MOUT_MODE: every constant declared at or after DEV1
	 * counts as a dev mode.
	 */
	public static boolean isModeDev() {
		if( MOut.mode.ordinal() >= MOUT_MODE.DEV1.ordinal() )
			return true;
		else
			return false;
	}

	public static boolean isModeDebug() {
		if( MOut.mode.ordinal() >= MOUT_MODE.DEBUG.ordinal() )
			return true;
		else
			return false;
	}

	public static boolean isModeQuiet() {
		if( MOut.mode == MOUT_MODE.QUIET )
			return true;
		else
			return false;
	}

	public static void log( final Object... msg ) { MOut.writer.write( CHANNEL_IN.LOG, OUTPUT_DETAIL.RAW, TRACE.NO, false, true, null, msg ); }

	public static void logError( final Object... msg ) {
		MOut.writer.writeLog( CHANNEL_IN.ERR, TRACE.NO, false, null, msg );
	}

	/**
	 * In fast mode only the line break is written; otherwise an empty message goes through the
	 * varargs print.
	 */
	public static void print() {
		if( MOut.fastOut )
			MOut.writer.directOut( MOut.linebreak );
		else
			MOut.print( new Object[] { "" } );
	}

	public static void print( final Object... msg ) { MOut.writer.write( CHANNEL_IN.OUT, OUTPUT_DETAIL.RAW, TRACE.NO, false, true, null, msg ); }
	public static void print( final String msg ) {
		if( MOut.fastOut )
			MOut.writer.directOut( msg + MOut.linebreak );
		else
			MOut.print( new Object[] { msg } );
	}

	public static void error( final Object... msg ) { MOut.writer.write( CHANNEL_IN.ERR, OUTPUT_DETAIL.RAW, TRACE.NO, false, true, null, msg ); }

	public static void setModeQuiet() { MOut.setMode( MOUT_MODE.QUIET ); }

	public static void setModeNormal() { MOut.setMode( MOUT_MODE.NORMAL ); }

	public static void setModeDebug() { MOut.setMode( MOUT_MODE.DEBUG ); }

	public static void setModeDev1() { MOut.setMode( MOUT_MODE.DEV1 ); }

	public static void setModeDev2() { MOut.setMode( MOUT_MODE.DEV2 ); }

	public static void setModeDev3() { MOut.setMode( MOUT_MODE.DEV3 ); }

	/**
	 * Recomputes every derived setting from the mode alone, so calling it after setRouteOut turns
	 * fastOut back on for QUIET and NORMAL. Example: DEV2 gives fastOut false, no default trace,
	 * Java errors on and timestamp style, while QUIET turns Java errors off and uses raw style.
	 */
	public static void setMode( final MOUT_MODE mode ) {
		MOut.mode = mode;
		MOut.fastOut = mode == MOUT_MODE.QUIET || mode == MOUT_MODE.NORMAL;
		MOut.writer.setOutputDebug( mode.ordinal() >= MOUT_MODE.DEBUG.ordinal() );
		MOut.writer.setOutputDev( mode.ordinal() >= MOUT_MODE.DEV1.ordinal() );
		MOut.writer.setDefaultTrace( mode == MOUT_MODE.DEV3 ? TRACE.ONE : null );
		MOut.writer.setJavaErrors( mode != MOUT_MODE.QUIET );
		MOut.writer.setStyle( switch( mode ) {
			case QUIET  -> OUTPUT_STYLE.RAW;
			case NORMAL -> OUTPUT_STYLE.RAW;
			case DEBUG  -> OUTPUT_STYLE.RAW;
			case DEV1   -> OUTPUT_STYLE.CHANNEL;
			case DEV2   -> OUTPUT_STYLE.TIMESTAMP;
			case DEV3   -> OUTPUT_STYLE.TIMESTAMP;
		} );
	}

	/**
	 * Stored both here and in the writer, so the fast paths, which append linebreak themselves,
	 * use the same separator as the writer.
	 */
	public static void setLineBreak( final String s ) {
		MOut.linebreak = s;
		MOut.writer.setLineBreak( s );
	}

	/**
	 * The log directory is a "logs" folder below the application's config directory for the given
	 * name.
	 */
	public static void setLog( final String appName ) throws Err_FileSys {
		Err.ifEmpty( appName );
		final I_Directory dir = SysDir.userConfig_MN77( appName ).dirFlex( "logs" );
		MOut.setLogDir( dir );
	}

	public static void setLogDir( final I_Directory dir ) {
		Err.ifNull( dir );
		MOut.useLog = true;
		// Each call names a new file after the current date and time, with a txt extension.
		MOut.writer.setLogFile( dir.fileMay( new MDateTime().toStringFileSysSlim(), "txt" ).getFile() );
	}

	public static void setLogFile( final File file ) {
		Err.ifNull( file );
		MOut.useLog = true;
		MOut.writer.setLogFile( file );
	}

	/**
	 * Set the targets for debug messages
	 */
	public static void setRouteDeb( final CHANNEL_OUT... targets ) {
		MOut.writer.routeDeb( targets );
	}

	/**
	 * Set the targets for dev messages
	 */
	public static void setRouteDev( final CHANNEL_OUT... targets ) {
		MOut.writer.routeDev( targets );
	}

	/**
	 * Set the targets for error messages
	 */
	public static void setRouteErr( final CHANNEL_OUT... targets ) {
		MOut.writer.routeErr( targets );
	}

	/**
	 * Set the targets for log messages
	 */
	public static void setRouteLog( final CHANNEL_OUT... targets ) {
		MOut.writer.routeLog( targets );
	}

	/**
	 * Set the target for out messages
	 */
	public static void setRouteOut( final CHANNEL_OUT... targets ) {
		MOut.writer.routeOut( targets );
		// Custom output routes only take effect if echo and print go through the writer, so the
		// direct fast path is turned off.
		MOut.fastOut = false;
	}

	public static void setRouteWrn( final CHANNEL_OUT... targets ) {
		MOut.writer.routeWrn( targets );
	}

	/**
	 * Get an OutputStream for error messages, all is collected until the stream is closed
	 *
	 * @return OutputStream for error messages
	 */
	public static OutputStream streamError() { return MOut.iStream( CHANNEL_IN.ERR ); }

	/**
	 * Get an OutputStream for out messages, all is collected until the stream is closed
	 *
	 * @return OutputStream for out messages
	 */
	public static OutputStream streamStd() { return MOut.iStream( CHANNEL_IN.OUT ); }


	public static void origin( final Object... msg ) {
		final StackTraceElement[] ste = new Throwable().getStackTrace();
		MOut.iTrace( false, ste, msg );
	}

	public static void trace( final Object... msg ) {
		final StackTraceElement[] ste = new Throwable().getStackTrace();
		MOut.iTrace( true, ste, msg );
	}

	public static void warn( final Object... msg ) {
		final StackTraceElement[] ste = new Throwable().getStackTrace();
		MOut.writer.write( CHANNEL_IN.WRN, OUTPUT_DETAIL.RAW, TRACE.ONE, false, true, ste, msg );
	}


	// --- PRIVATE ---


	private static PrintStream iStream( final CHANNEL_IN channel ) {
		// Nothing reaches the writer until close: every byte is buffered, and closing the
		// PrintStream closes this stream, which then emits the whole content as one message
		// decoded with the platform default charset.
		return new PrintStream( new OutputStream() {
			private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

			@Override
			public void close() throws IOException {
				super.close();
				MOut.writer.write( channel, OUTPUT_DETAIL.RAW, TRACE.NO, false, false, null, this.bytes.toString() );
			}

			@Override
			public void write( final int i ) throws IOException {
				this.bytes.write( i );
			}
		} );
	}

	private static void iTrace( final boolean full, final StackTraceElement[] ste, Object[] msg ) {
		// Tracing switches the global mode to DEV1 if it is not already a dev mode, and that
		// change stays in effect after this call.
		if( !MOut.isModeDev() )
			MOut.setModeDev1();
		// An empty call still prints a visible placeholder line.
		if( msg.length == 0 )
			msg = new Object[] { "HACK" };
		// trace asks for the full stack, origin only for TRACE.ONE.
		final TRACE trace = full ? TRACE.FULL : TRACE.ONE;
		MOut.writer.write( CHANNEL_IN.ERR, OUTPUT_DETAIL.IDENT, trace, false, true, ste, msg );
	}

}
