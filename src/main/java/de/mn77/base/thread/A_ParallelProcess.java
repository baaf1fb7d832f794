/*
 * Runs process on a new thread at each start; waitForEnd joins the thread of the latest start
 * only.
 */
package de.mn77.base.thread;

/**
 * Runs process() on its own thread, once for each start.
 */
public abstract class A_ParallelProcess {

	private Thread thread = null;


	public void start() {
		this.thread = new Thread(this::process);
		this.thread.start();
	}

	/**
	 * Blocks until the last started run has ended.
	 */
	public void waitForEnd() throws InterruptedException {
		// Before the first start, thread is still null and this throws NullPointerException.
		this.thread.join();
	}

	protected abstract void process();

}
