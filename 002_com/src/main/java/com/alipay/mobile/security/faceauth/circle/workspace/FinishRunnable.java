/*
 * Posted task that ends detection by calling AlipayDetectTask.finishDetection on the task it
 * holds.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

final class FinishRunnable implements Runnable {
    final AlipayDetectTask task;

    FinishRunnable(AlipayDetectTask task) {
        this.task = task;
    }

    public final void run() {
        AlipayDetectTask.finishDetection(this.task);
    }
}
