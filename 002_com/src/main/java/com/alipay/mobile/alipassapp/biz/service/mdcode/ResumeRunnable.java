/*
 * Clears the paused flag. If a query was parked while paused, it runs that query directly on the
 * current thread instead of reposting it, so the refresh happens at once.
 */
package com.alipay.mobile.alipassapp.biz.service.mdcode;

public final class ResumeRunnable implements Runnable {
    final DynamicCodeThread thread;

    public ResumeRunnable(DynamicCodeThread thread) {
        this.thread = thread;
    }

    public final void run() {
        this.thread.logger.debug("onResume:###");
        this.thread.logger.debug("Mark onResume");
        this.thread.paused = false;
        if (this.thread.hangingJob != null) {
            this.thread.logger.debug("Resume hanging job.");
            this.thread.hangingJob.run();
            return;
        }
        this.thread.logger.debug("No job hanging");
    }
}
