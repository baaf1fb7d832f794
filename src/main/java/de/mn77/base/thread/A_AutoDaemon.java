/*
 * Calls cycle over and over on its own daemon thread until finish sets a flag that the loop checks
 * before each call.
 */
package de.mn77.base.thread;

/**
 * Starts itself when created and calls cycle() on a daemon thread, again and again, until finish()
 * is called. The thread carries the name of the class.
 */
public abstract class A_AutoDaemon {

	/**
	 * volatile makes the change from finish visible to the loop thread; a cycle already running
	 * still completes.
	 */
	private volatile boolean finished = false;


	public A_AutoDaemon() {
		final Thread thread = new Thread(() -> {
			while(!this.finished)
				this.cycle();
		}, this.getClass().getName());
		// A daemon thread does not keep the JVM alive once the other threads have ended.
		thread.setDaemon(true);
		thread.start();
	}

	protected abstract void cycle();

	protected void finish() {
		this.finished = true;
	}

}
