/*
 * Click listener that reports failure through the activity's notifyFail and only then finishes the
 * activity, so the failure goes out before the activity closes.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.view.View;

final class NotifyFailAndFinishClickListener implements android.view.View.OnClickListener {
    final CaptureV2OrientationActivity activity;

    NotifyFailAndFinishClickListener(CaptureV2OrientationActivity captureActivity) {
        this.activity = captureActivity;
    }

    public final void onClick(View view) {
        this.activity.notifyFail();
        this.activity.finish();
    }
}
