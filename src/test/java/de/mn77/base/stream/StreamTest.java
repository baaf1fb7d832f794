/*
 * Exercises the U_Stream copy helpers: process variants that are started and awaited, a ThreadGate
 * variant that may close both ends, a synchronous call with an explicit buffer size, a
 * non-blocking copy from a child process, and whole-stream reads to text. BROKEN and Closing are
 * probes for failure handling and for close calls. DATA is 2500 bytes, far more than the 4-byte
 * buffer used below, so copies need many reads.
 */
package de.mn77.base.stream;

import static org.junit.jupiter.api.Assertions.*;

import de.mn77.base.error.Err_Runtime;
import de.mn77.base.thread.A_ParallelProcess;
import de.mn77.base.thread.ThreadGate;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import org.junit.jupiter.api.Test;

class StreamTest {

	private static final byte[] DATA = "0123456789".repeat(250).getBytes();

	/**
	 * Every read fails.
	 */
	private static final InputStream BROKEN = new InputStream() {

		@Override
		public int read() throws IOException {
			throw new IOException("broken");
		}

	};


	/**
	 * Records the close call but skips the superclass close, so toByteArray stays usable
	 * afterwards.
	 */
	private static class Closing extends ByteArrayOutputStream {

		boolean closed = false;

		@Override
		public void close() {
			this.closed = true;
		}

	}

	/**
	 * The copied bytes are complete only after waitForEnd returns.
	 */
	private static void run(final A_ParallelProcess process) throws InterruptedException {
		process.start();
		process.waitForEnd();
	}

	@Test
	void processes() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StreamTest.run(U_Stream.connect(new ByteArrayInputStream(DATA), out));
		assertArrayEquals(DATA, out.toByteArray());
		out = new ByteArrayOutputStream();
		StreamTest.run(U_Stream.connectWithInputBuffer(new ByteArrayInputStream(DATA), out));
		assertArrayEquals(DATA, out.toByteArray());
		out = new ByteArrayOutputStream();
		StreamTest.run(U_Stream.connectWithOutputBuffer(new ByteArrayInputStream(DATA), out));
		assertArrayEquals(DATA, out.toByteArray());
	}

	@Test
	void pipes() throws Exception {
		// A one-element array lets the anonymous class flag a close despite the capture rule for
		// effectively final locals.
		final boolean[] inClosed = {false};
		final InputStream in = new ByteArrayInputStream(DATA) {

			@Override
			public void close() {
				inClosed[0] = true;
			}

		};
		final Closing out = new Closing();
		// true asks the copy to close both streams. await blocks until the copy has finished.
		final ThreadGate gate = U_Stream.connect(in, out, true);
		gate.await();
		assertArrayEquals(DATA, out.toByteArray());
		assertTrue(inClosed[0] && out.closed);

		final Closing target = new Closing();
		// A null return with buffer size 4 means the copy already ran in the calling thread. The
		// two false flags leave the target open.
		assertNull(U_Stream.connect(new ByteArrayInputStream(DATA), target, false, false, 4));
		assertArrayEquals(DATA, target.toByteArray());
		assertFalse(target.closed);

		final ThreadGate failed = U_Stream.connect(StreamTest.BROKEN, new ByteArrayOutputStream(), true);
		// Even when every read fails, the gate must still open; the timeout keeps a hang from
		// blocking the run.
		assertTimeoutPreemptively(Duration.ofSeconds(10), failed::await);
	}

	@Test
	void nonBlocking() throws Exception {
		// Needs a POSIX sh on the host.
		final Process p = new ProcessBuilder("sh", "-c", "printf hello").start();
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		U_Stream.connectNonBlockingWithInputBuffer(p.getInputStream(), out, p);
		p.waitFor();
		final long end = System.currentTimeMillis() + 10000;
		// Polls every 10 ms, for up to 10 seconds, until no thread named after a U_Stream nested
		// class remains. Only then is the copied output read.
		while(Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith(U_Stream.class.getName() + "$")))
			if(System.currentTimeMillis() > end)
				fail("The daemon didn't end");
			else
				Thread.sleep(10);
		assertEquals("hello", out.toString());
	}

	@Test
	void read() throws Exception {
		assertEquals("abc", U_Stream.readASCII(new ByteArrayInputStream("abc".getBytes())));
		// 1023 ASCII bytes put the first multi-byte UTF-8 sequence at offset 1023, straddling a
		// 1024-byte boundary.
		final String text = "x".repeat(1023) + "äöü€".repeat(100);
		assertEquals(text, U_Stream.readUTF8(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))));
		// The failing read surfaces as Err_Runtime with the original IOException as its cause.
		final Err_Runtime e = assertThrows(Err_Runtime.class, () -> U_Stream.readASCII(StreamTest.BROKEN));
		assertInstanceOf(IOException.class, e.getCause());
	}

}
