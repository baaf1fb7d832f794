/*
 * Checks MOut by redirecting System.out and System.err into byte buffers before each test and
 * restoring them afterwards. MOut keeps global state across calls: routes, log file, line break
 * and mode. restore() therefore resets each one to the value the other tests assume. exit() runs
 * this class's main in a child JVM because MOut.exit ends the process.
 */
package de.mn77.base.sys;

import static org.junit.jupiter.api.Assertions.*;

import de.mn77.base.error.Err_Runtime;
import de.mn77.base.sys.file.SysDir;
import de.mn77.base.sys.out.CHANNEL_OUT;

import java.io.*;
import java.nio.file.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class MOutTest {

	/**
	 * Started in a child JVM by the test exit.
	 */
	public static void main(final String[] args) {
		// Ends the child JVM; the parent expects exit code 1 and the message on stderr.
		MOut.exit("bye");
	}


	private final PrintStream stdOut = System.out, stdErr = System.err;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream(), err = new ByteArrayOutputStream();


	@BeforeEach
	void capture() {
		System.setOut(new PrintStream(this.out, true));
		System.setErr(new PrintStream(this.err, true));
	}

	@AfterEach
	void restore() {
		System.setOut(this.stdOut);
		System.setErr(this.stdErr);
		MOut.setRouteOut(CHANNEL_OUT.OUT);
		MOut.setRouteErr(CHANNEL_OUT.ERR, CHANNEL_OUT.LOG);
		// The log file of a test is deleted after it.
		MOut.setLogFile(new File("target", "test.log"));
		MOut.setLineBreak("\n");
		MOut.setModeNormal();
	}

	/**
	 * Reading also clears the buffer, so each assertion sees only output written since the last
	 * call.
	 */
	private String out() {
		final String s = this.out.toString();
		this.out.reset();
		return s;
	}

	private String err() {
		final String s = this.err.toString();
		this.err.reset();
		return s;
	}

	@Test
	void echoAndPrint() {
		MOut.echo("a");
		MOut.print("b");
		MOut.print();
		// echo writes no line break, print appends one, and a bare print() emits only the break.
		assertEquals("ab\n\n", this.out());
		MOut.setRouteOut(CHANNEL_OUT.OUT);
		MOut.echo("c");
		// Several arguments are joined with a space. setLineBreak changes the terminator for later
		// prints.
		MOut.print("d", 1);
		MOut.print();
		MOut.setLineBreak("|");
		MOut.print("e");
		assertEquals("cd 1\n\ne|", this.out());
	}

	@Test
	void details() {
		MOut.describe("a", 5);
		MOut.ident("a");
		// describe prints each argument's type and value on its own line, quoting strings; ident
		// prints only the quoted value.
		assertEquals("String: \"a\"\nInteger: 5\n\"a\"\n", this.out());
		MOut.errorRaw("x");
		assertEquals("x", this.err());
		MOut.error("boom");
		// error with text adds a RuntimeException stack trace, while warn adds just the indented
		// caller frame.
		assertTrue(this.err().startsWith("boom\njava.lang.RuntimeException\n\tat "));
		MOut.warn("w");
		assertTrue(this.err().startsWith("w\n   at de.mn77.base.sys.MOutTest.details("));
		// In quiet mode the trace is dropped: text prints alone and an exception prints only its
		// toString line.
		MOut.setModeQuiet();
		MOut.error("boom");
		MOut.error(new IOException("io"));
		assertEquals("boom\njava.io.IOException: io\n", this.err());
	}

	@Test
	void modes() {
		MOut.debug("d");
		MOut.dev("v");
		// Normal mode suppresses both debug and dev output.
		assertEquals("", this.out());
		assertFalse(MOut.isModeDebug() || MOut.isModeDev() || MOut.isModeQuiet());
		MOut.setModeDebug();
		MOut.debug("d");
		MOut.dev("v");
		assertEquals("d\n", this.out());
		assertTrue(MOut.isModeDebug() && !MOut.isModeDev());
		// Dev1 prefixes dev output with [DEV]. Dev2 also stamps each line with a time and a
		// channel tag.
		MOut.setModeDev1();
		MOut.dev("v");
		assertEquals("[DEV] v\n", this.out());
		MOut.setModeDev2();
		MOut.print("t", "u");
		assertTrue(this.out().matches("\\d\\d:\\d\\d:\\d\\d\\.\\d{3} \\[OUT\\] t u\n"));

		MOut.setModeNormal();
		// origin also switches the mode to dev, which is why its output is tagged [ERR] with the
		// caller frame.
		MOut.origin("o");
		assertTrue(MOut.isModeDev());
		assertTrue(this.err().matches("\\[ERR\\] \"o\"\n\\[ERR\\]    at de.mn77.base.sys.MOutTest.modes\\(.*\\)\n"));
		// trace prints the fixed label "HACK" followed by more than one stack frame.
		MOut.trace();
		final String trace = this.err();
		assertTrue(trace.startsWith("[ERR] \"HACK\"\n[ERR]    at de.mn77.base.sys.MOutTest.modes("));
		assertTrue(trace.split("\n").length > 3);
	}

	@Test
	void routes() {
		// Routing standard output to ERR sends echo to stderr. setRouteErr() with no channels
		// discards error output entirely.
		MOut.setRouteOut(CHANNEL_OUT.ERR);
		MOut.echo("x");
		assertEquals("x", this.err());
		MOut.setRouteErr();
		MOut.error("e");
		MOut.error((Object)"e");
		assertEquals("", this.err() + this.out());
	}

	@Test
	void logs(@TempDir final Path dir) throws IOException {
		final Path file = dir.resolve("log.txt");
		// Once a log file is set, log, logError and error write to the file and nothing to stdout;
		// error still includes its exception trace.
		MOut.setLogFile(file.toFile());
		assertTrue(MOut.isLogUsed());
		MOut.log("l1");
		MOut.logError("l2");
		MOut.error("l3");
		assertEquals("", this.out());
		final String log = Files.readString(file);
		assertTrue(log.startsWith("l1\nl2\nl3\njava.lang.RuntimeException\n"), log);

		final String home = System.getProperty("user.home");
		// setLog resolves its folder under user.home, so the property points at the temp dir only
		// for that call.
		System.setProperty("user.home", dir.toString());
		try {
			MOut.setLog("app");
		}
		finally {
			System.setProperty("user.home", home);
		}
		MOut.log("in app");
		final File[] logs = dir.resolve(".mn77/app/logs").toFile().listFiles();
		assertEquals(1, logs.length);
		assertTrue(logs[0].getName().matches("\\d{14}\\.txt"));
		assertEquals("in app\n", Files.readString(logs[0].toPath()));

		// The temp dir then holds log.txt, .mn77 and one new log file from setLogDir, giving 3
		// entries.
		MOut.setLogDir(new SysDir(dir.toFile()));
		MOut.log("in dir");
		assertEquals(3, dir.toFile().list().length);
		assertThrows(Err_Runtime.class, () -> MOut.setLog(""));
	}

	@Test
	void streams() throws IOException {
		// These streams buffer until close, so nothing reaches stdout or stderr before then.
		final OutputStream std = MOut.streamStd(), error = MOut.streamError();
		std.write("h\u00e4".getBytes());
		error.write("oh".getBytes());
		assertEquals("", this.out() + this.err());
		std.close();
		error.close();
		assertEquals("h\u00e4", this.out());
		assertEquals("oh", this.err());
	}

	@Test
	void exit() throws Exception {
		// Starts the same java with the current class path. Stderr is read to the end before
		// waitFor so the child never blocks on a full pipe.
		final Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path"), MOutTest.class.getName()).start();
		final String text = new String(p.getErrorStream().readAllBytes());
		assertEquals(1, p.waitFor());
		assertTrue(text.startsWith("bye !!! DEBUG EXIT !!!\n   at de.mn77.base.sys.MOutTest.main("), text);
	}

}
