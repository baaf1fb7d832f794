package de.mn77.base.stream;

import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.thread.A_AutoDaemon;
import de.mn77.base.thread.A_ParallelProcess;
import de.mn77.base.thread.ThreadGate;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * UTIL - Stream
 */
public class U_Stream {

	/**
	 * Block size used by the buffered connect overloads when none is given.
	 */
	public static final int DEFAULT_BLOCKSIZE = 1024;


	private U_Stream() {
	}


	/**
	 * Copies one byte at a time and flushes after each byte, so every byte reaches out
	 * immediately. Neither stream is closed, and errors are only shown, never rethrown.
	 */
	public static A_ParallelProcess connect(final InputStream in, final OutputStream out) {
		return new A_ParallelProcess() {
			@Override
			protected void process() {
				try {
					int readed = -1;
					while((readed = in.read()) > -1) {
						out.write(readed);
						out.flush();
					}
				}
				catch(final Throwable t) {
					Err.show(t);
				}
			}
		};
	}

	/**
	 * Pipe the contents of the InputStream directly into the OutputStream (with a buffer).
	 * Use the return value to wait for the completion of the pipe.
	 * 
	 * Both streams are closed automatically.
	 * 
	 * @return Gate that opens when the pipe is finished, or null if not parallel.
	 */
	public static ThreadGate connect(final InputStream in, final OutputStream out, final boolean parallel) {
		// Closes the target as well; the four-argument overload with closeTarget false leaves it
		// open.
		return U_Stream.connect(in, out, parallel, true);
	}

	public static ThreadGate connect(final InputStream in, final OutputStream out, final boolean parallel, final boolean closeTarget) {
		return U_Stream.connect(in, out, parallel, closeTarget, DEFAULT_BLOCKSIZE);
	}


	public static ThreadGate connect(final InputStream in, final OutputStream out, final boolean parallel, final boolean closeTarget, final int block) {
		// Only the parallel variant gets a gate. A synchronous call returns null, so callers must
		// check before waiting.
		final ThreadGate gate = parallel
			? new ThreadGate(false)
			: null;

		final Runnable run = () -> {
			final BufferedInputStream bis = new BufferedInputStream(in);
			final BufferedOutputStream bos = new BufferedOutputStream(out);
			try {
				// block must be greater than zero. With zero, read(ba) returns 0, which equals
				// block, and the inner loop never ends.
				final byte[] ba = new byte[block];
				int next = 0;
				// This single-byte read blocks until data or end of stream. It keeps the outer
				// loop from ending on a short read.
				while((next = bis.read()) > -1) {
					bos.write(next); // Write the first byte
					// A short read does not mean end of stream. With block 1024 and 2500 bytes: 1
					// + 1024 + 1024 bytes are copied, then 451 through the partial write, then the
					// outer read returns -1.
					while((next = bis.read(ba)) == block) { // Read next bytes
						bos.write(ba);
					}
					if(next > 0) // Still content in the last read
						bos.write(ba, 0, next);
				}
			}
			catch(final Throwable t) {
				Err.show(t);
			}
			finally {
				// The input is always closed, also after an error. The output is only flushed when
				// closeTarget is false, so buffered bytes still reach it.
				try {
					bis.close();
					if(closeTarget)
						bos.close();
					else
						bos.flush();
				}
				catch(final IOException e) {
					Err.show(e);
				}
				if(parallel)
					gate.open();
			}
		};

		// In parallel mode the copy runs on its own thread and the gate is returned at once.
		// Otherwise the copy finishes before returning.
		if(parallel)
			new Thread(run).start();
		else
			run.run();

		return gate;
	}


	/**
	 * Passing all available chars out.
	 * Waiting if nothing is available, while the process is alive.
	 * Otherwise, closing this.
	 */
	public static void connectNonBlockingWithInputBuffer(final InputStream in, final OutputStream out, final Process p) {
		new A_AutoDaemon() {
			// No initializer: the daemon may run a first cycle before it would be applied.
			BufferedInputStream bis;

			@Override
			protected void cycle() {
				// Created lazily on the first cycle and kept, so bytes already buffered are not
				// lost between cycles.
				if(this.bis == null)
					this.bis = new BufferedInputStream(in);
				try {
					final int av = this.bis.available();

					// Ends only when nothing is buffered and the process has exited, so output
					// written just before exit is still passed on.
					if(av == 0 && !p.isAlive()) {
						this.finish();
						return;
					}

					if(av > 0) {
						// Sized to what is available right now, so the read does not wait for more
						// input.
						final byte[] ba = new byte[av];
						final int read = this.bis.read(ba);
						out.write(ba, 0, read);
						out.flush();
					}
					else
						Thread.yield();
				}
				catch(final Throwable t) {
					Err.show(t);
					this.finish();
				}
			}
		};
	}

	/**
	 * buffered
	 */
	public static A_ParallelProcess connectWithInputBuffer(final InputStream in, final OutputStream out) {
		return new A_ParallelProcess() {
			BufferedInputStream bis = null;

			@Override
			protected void process() {
				try {
					// Only the bytes actually read are written, and each chunk is flushed. Neither
					// stream is closed.
					final byte[] ba = new byte[U_Stream.DEFAULT_BLOCKSIZE];
					int readed = -1;
					final BufferedInputStream bis = this.bis != null
						? this.bis // Reuse the buffered stream on a repeated run
						: (this.bis = new BufferedInputStream(in));
					while((readed = bis.read(ba)) > -1) {
						out.write(ba, 0, readed);
						out.flush();
					}
				}
				catch(final Throwable t) {
					Err.show(t);
				}
			}
		};
	}


	/**
	 * char - buffered
	 */
	public static A_ParallelProcess connectWithOutputBuffer(final InputStream in, final OutputStream out) {
		return new A_ParallelProcess() {
			final BufferedOutputStream bos = new BufferedOutputStream(out);

			@Override
			protected void process() {
				try {
					int readed = -1;
					// Nothing reaches out until the final flush, so output appears only after in
					// ends. Neither stream is closed.
					while((readed = in.read()) > -1)
						this.bos.write(readed);
					this.bos.flush();
				}
				catch(final Throwable t) {
					Err.show(t);
				}
			}
		};
	}


	public static String readASCII(final InputStream is) throws Err_FileSys {
		final StringBuilder sb = new StringBuilder();
		try {
			int readed = 0;
			while(readed >= 0) {
				readed = is.read();
				// The stream is closed only at its end; after an IOException it stays open.
				if(readed < 0)
					is.close();
				else
					sb.append((char)readed);
			}
		}
		catch(final IOException e) {
			throw Err.wrap(e, "Stream-Read-Error");
		}
		return sb.toString();
	}


	public static String readUTF8(final InputStream is) throws Exception {
		byte[] buffer = new byte[1024];
		int pointer = 0;
		int read = 0;
		while(read >= 0) {
			read = is.read(buffer, pointer, buffer.length - pointer);

			if(read < 0)
				is.close();
			else {
				pointer += read;
				// Grows by 1024 when full, so the next read never gets a zero length. At 1024
				// bytes the buffer becomes 2048.
				if(pointer >= buffer.length) {
					final byte[] buffer2 = new byte[buffer.length + 1024];
					System.arraycopy(buffer, 0, buffer2, 0, buffer.length);
					buffer = buffer2;
				}
			}
		}

		final byte[] buffer2 = new byte[pointer];
		System.arraycopy(buffer, 0, buffer2, 0, pointer);
		// Decoding happens once at the end, so multi-byte UTF-8 sequences split across reads still
		// decode intact.
		return new String(buffer2, "UTF-8");
	}

}
