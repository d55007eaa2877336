/*
 * Daemon thread in a shared group that calls task() in a loop until kill() clears its flag,
 * logging any thrown error and carrying on.
 */
package com.alipay.mobile.security.bio.thread;

import com.alipay.mobile.security.bio.utils.BioLog;

/**
 * Daemon thread that runs {@link #task()} repeatedly until killed.
 *
 */
public abstract class WatchThread extends Thread {

	public static final ThreadGroup tg = new ThreadGroup("watch-thread");
	
    /**
     * Volatile so that a kill() from another thread is seen by the loop; the current task() call
     * still finishes first.
     */
    private volatile boolean running = true;

    private String status = null;

    public WatchThread(String name) {
		super(tg, name);

        this.setDaemon(true);
    }

    public String getStatus() {
        return status;
    }

    public void kill() {
        this.running = false;
    }

    public abstract void task();

    @Override
    public void run() {
        while (this.running) {
            try {
                this.task();
            }
            catch (Exception e) {
                BioLog.e(e);
            }
            catch (Throwable t) {
                BioLog.e(t);
            }
        }
    }
}
