/*
 * Runs one second after ShowTipRunnable shows the tip and refreshes it through AlipayDetectTask,
 * but skips the refresh if the face circle view is gone.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

final class DelayedRefreshRunnable implements Runnable {
    final ShowTipRunnable showTipRunnable;

    DelayedRefreshRunnable(ShowTipRunnable runnable) {
        this.showTipRunnable = runnable;
    }

    public final void run() {
        if (this.showTipRunnable.task.faceCircle != null) {
            AlipayDetectTask.refreshTip(this.showTipRunnable.task);
        }
    }
}
