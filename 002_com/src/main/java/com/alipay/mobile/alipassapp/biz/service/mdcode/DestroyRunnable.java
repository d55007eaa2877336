/*
 * Stops a DynamicCodeThread's looper and then sets its quitted flag, so QueryCodeRunnable returns
 * without querying if it runs afterwards.
 */
package com.alipay.mobile.alipassapp.biz.service.mdcode;

public final class DestroyRunnable implements Runnable {
    final DynamicCodeThread thread;

    public DestroyRunnable(DynamicCodeThread thread) {
        this.thread = thread;
    }

    public final void run() {
        this.thread.logger.debug("--- onDestroy:###");
        this.thread.logger.debug("Do quit.");
        this.thread.quit();
        this.thread.quitted.set(true);
    }
}
