/*
 * Tells the unpack callback that unpacking failed, passing no bundle and no directory; it does
 * nothing when no callback was given.
 */
package com.alipay.mobile.scan.arplatform.util;

final class ParUnpackFailTask implements Runnable {
    final ParUnpackTask task;

    ParUnpackFailTask(ParUnpackTask parUnpackTask) {
        this.task = parUnpackTask;
    }

    public final void run() {
        if (this.task.callback != null) {
            this.task.callback.onParUnpacked(false, null, null);
        }
    }
}
