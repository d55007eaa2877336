/*
 * Runnable wrapper that runs the capture activity's mainThreadUnFriendlyJob on whatever thread
 * executes it.
 */
package com.alipay.mobile.beehive.capture.activity;

final class CaptureActivityMainThreadJob implements Runnable {
    final CaptureActivity activity;

    CaptureActivityMainThreadJob(CaptureActivity captureActivity) {
        activity = captureActivity;
    }

    public final void run() {
        activity.mainThreadUnFriendlyJob();
    }
}
