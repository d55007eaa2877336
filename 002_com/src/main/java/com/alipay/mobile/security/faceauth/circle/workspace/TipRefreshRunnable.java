/*
 * Runs one second after TipUpdateRunnable and refreshes the tip through AlipayDetectTask, unless
 * the face circle view has been cleared by then.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

final class TipRefreshRunnable implements Runnable {
    final TipUpdateRunnable tipUpdateRunnable;

    TipRefreshRunnable(TipUpdateRunnable tipUpdateRunnable) {
        this.tipUpdateRunnable = tipUpdateRunnable;
    }

    public final void run() {
        if (this.tipUpdateRunnable.task.faceCircle != null) {
            AlipayDetectTask.refreshTip(this.tipUpdateRunnable.task);
        }
    }
}
