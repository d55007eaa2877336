/*
 * Posted task that, until a blink is detected, shows the tip and its container, updates the face
 * status text, and schedules a refresh one second later.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

import android.view.View;

final class ShowTipRunnable implements Runnable {
    final AlipayDetectTask task;

    ShowTipRunnable(AlipayDetectTask alipayDetectTask) {
        this.task = alipayDetectTask;
    }

    public final void run() {
        if (!this.task.blinkDetected) {
            if (this.task.faceCircle != null) {
                this.task.faceCircle.getTip().setVisibility(View.VISIBLE);
                this.task.faceCircle.getTipContainer().setVisibility(View.VISIBLE);
                this.task.showFaceStatus();
            }
            // The delayed refresh is posted even when the face circle is null.
            this.task.mainHandler.postDelayed(new DelayedRefreshRunnable(this), 1000);
        }
    }
}
