/*
 * A monitor-based gate: await blocks its callers until open sets the flag and wakes every waiting
 * thread. Nothing closes the gate again, so once open it stays open.
 */
package de.mn77.base.thread;

/**
 * A gate that threads can wait at until it is opened.
 */
public class ThreadGate {

	private boolean open;


	public ThreadGate(final boolean open) {
		this.open = open;
	}

	/**
	 * Blocks until the gate is open.
	 */
	public synchronized void await() throws InterruptedException {
		// The loop checks the flag again after each wakeup, so a spurious wakeup never lets a
		// thread through.
		while(!this.open)
			this.wait();
	}

	public synchronized void open() {
		this.open = true;
		this.notifyAll();
	}

}
