/*
 * Runnable that sets the orientation capture activity's pure tips container to GONE when run.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.view.View;

final class HidePureTipsRunnable implements Runnable {
    final CaptureV2OrientationActivity activity;

    HidePureTipsRunnable(CaptureV2OrientationActivity captureV2OrientationActivity) {
        activity = captureV2OrientationActivity;
    }

    public final void run() {
        activity.mPureTipsContainer.setVisibility(View.GONE);
    }
}
