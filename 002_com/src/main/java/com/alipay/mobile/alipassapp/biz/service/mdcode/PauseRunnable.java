package com.alipay.mobile.alipassapp.biz.service.mdcode;

public final class PauseRunnable implements Runnable {
    final DynamicCodeThread thread;

    public PauseRunnable(DynamicCodeThread thread) {
        this.thread = thread;
    }

    public final void run() {
        this.thread.logger.debug("onPause:###");
        this.thread.logger.debug("Mark pausing.");
        // Only sets the flag. Queued or delayed queries still run and then park themselves.
        this.thread.paused = true;
    }
}
