/*
 * Reports success to the callback with the loaded bundle and its unpack directory; ParUnpackTask
 * posts it when the bundle was already unpacked.
 */
package com.alipay.mobile.scan.arplatform.util;

import pb.ParBundle;

final class ParUnpackSuccessTask implements Runnable {
    final ParUnpackTask task;
    final ParBundle bundle;

    ParUnpackSuccessTask(ParUnpackTask parUnpackTask, ParBundle parBundle) {
        this.task = parUnpackTask;
        this.bundle = parBundle;
    }

    public final void run() {
        if (this.task.callback != null) {
            this.task.callback.onParUnpacked(true, this.bundle, this.task.unpackDir);
        }
    }
}
