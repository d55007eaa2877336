/*
 * Tap listener for the touch-intercepting layout that hides the activity's effect panel whenever
 * the view is tapped.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.view.View;

import com.alipay.mobile.beehive.capture.views.TouchInterceptFrameLayout.TapListener;

final class TapDismissListener implements TapListener {
    final CaptureActivity activity;

    TapDismissListener(CaptureActivity captureactivity) {
        this.activity = captureactivity;
    }

    @Override
    public void onTap(View v) {
        activity.hideEffectPanel();
    }
}
