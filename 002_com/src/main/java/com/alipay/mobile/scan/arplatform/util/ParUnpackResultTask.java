/*
 * Reports the result of an unpack attempt to the callback. The unpack directory is passed only on
 * success, so a failure gets a null directory together with the loaded bundle.
 */
package com.alipay.mobile.scan.arplatform.util;

import pb.ParBundle;

final class ParUnpackResultTask implements Runnable {
    final ParUnpackTask task;
    final boolean success;
    final ParBundle bundle;

    ParUnpackResultTask(ParUnpackTask parUnpackTask, boolean z, ParBundle parBundle) {
        this.task = parUnpackTask;
        this.success = z;
        this.bundle = parBundle;
    }

    public final void run() {
        if (this.task.callback != null) {
            this.task.callback.onParUnpacked(this.success, this.bundle, this.success ? this.task.unpackDir : null);
        }
    }
}
