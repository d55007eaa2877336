/*
 * Click handler that toggles the activity's beauty mode, passing "click" as the trigger, unless
 * the activity is in mode 2.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.view.View;

final class BeautyModeClickListener implements View.OnClickListener {
    final CaptureActivity activity;

    BeautyModeClickListener(CaptureActivity captureactivity) {
        this.activity = captureactivity;
    }

    @Override
    public void onClick(View v) {
        // Mode 2 blocks the toggle, so clicks do nothing there.
        if (activity.currentMode == 2) {
            return;
        }
        activity.toggleBeautyMode("click");
    }
}
