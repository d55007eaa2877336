/*
 * Click handler that flips the flash state and applies it to the camera. It shows a tip that says
 * whether the flash is now open or closed. A failure is reported through the activity's flash
 * error path.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.view.View;

import com.alipay.mobile.beehive.R;

final class FlashToggleListener implements View.OnClickListener {
    final CaptureActivity activity;

    FlashToggleListener(CaptureActivity captureactivity) {
        this.activity = captureactivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.currentMode == 2) {
            return;
        }

        // abs(x - 1) turns 0 into 1 and 1 into 0, so it only toggles while flushMode holds 0 or 1.
        activity.flushMode = Math.abs(activity.flushMode - 1);
        try {
            activity.toggleFlash();
            String tipText = activity.flushMode == CaptureActivity.FLUSH_MODE_OPEN ? activity.getString(R.string.flashlight_opend)
                    : activity.getString(R.string.flashlight_closed);

            activity.showFlashTips(tipText);
        } catch (Exception e) {
            activity.onFlushError();
        }

    }

}
