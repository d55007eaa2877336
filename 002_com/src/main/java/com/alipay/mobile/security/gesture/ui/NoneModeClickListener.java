/*
 * Handles a tap on the no-mode option. If it is already selected, only a log line is written;
 * otherwise the click is logged and gesture verification is requested.
 */
package com.alipay.mobile.security.gesture.ui;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class NoneModeClickListener implements View.OnClickListener {
    final GestureSceneSettingActivity activity;

    NoneModeClickListener(GestureSceneSettingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        if (this.activity.noModeRadio.isChecked()) {
            LoggerFactory.getTraceLogger().info("GestureSceneSettingActivity", "none -> none");
            return;
        }
        GestureSceneSettingActivity.logBehaviorClick("UC-GESTURE-170607-02", "gfsetnomode", null, null);
        // Passing null asks for verification before switching to no mode.
        this.activity.verifyGestureForMode(null);
    }
}
