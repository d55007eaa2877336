/*
 * Runnable wrapper that runs the orientation capture activity's mainThreadUnFriendlyJob on
 * whatever thread executes it.
 */
package com.alipay.mobile.beehive.capture.activity;

final class CaptureV2MainThreadJob implements Runnable {
    final CaptureV2OrientationActivity activity;

    CaptureV2MainThreadJob(CaptureV2OrientationActivity captureV2OrientationActivity) {
        activity = captureV2OrientationActivity;
    }

    public final void run() {
        activity.mainThreadUnFriendlyJob();
    }
}
