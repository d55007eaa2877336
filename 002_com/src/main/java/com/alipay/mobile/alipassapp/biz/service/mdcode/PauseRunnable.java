package com.alipay.mobile.alipassapp.biz.service.mdcode;

public final class PauseRunnable implements Runnable {
    final DynamicCodeThread thread;

    public PauseRunnable(DynamicCodeThread thread) {
        this.thread = thread;
    }

    public final void run() {
        this.thread.logger.debug7("onPause:###");
        this.thread.logger.debug7("Mark pausing.");
        // Only sets the flag. Queued or delayed queries still run and then park themselves.
        this.thread.paused = true;
    }
}
