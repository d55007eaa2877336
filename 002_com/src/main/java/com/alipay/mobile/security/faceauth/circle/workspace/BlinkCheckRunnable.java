package com.alipay.mobile.security.faceauth.circle.workspace;

/**
 * The once-a-second blink check: while no blink has been seen, the tip is shown again (asking for
 * one) and the next check is posted.
 */
final class BlinkCheckRunnable implements Runnable {
    final AlipayDetectTask task;

    BlinkCheckRunnable(AlipayDetectTask task) {
        this.task = task;
    }

    public final void run() {
        if (!this.task.blinkDetected && this.task.faceCircle != null) {
            this.task.showFaceStatus();
            this.task.postBlinkCheck();
        }
    }
}
