/*
 * Handles a tap on the normal-mode option, acting on whichever radio is currently checked. Coming
 * from no mode, it shows the launcher-mode view directly. Coming from convenient mode, it logs a
 * behavior click and then either shows the view or asks for gesture verification with true.
 */
package com.alipay.mobile.security.gesture.ui;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.security.GestureMode;

final class NormalModeClickListener implements View.OnClickListener {
    final GestureSceneSettingActivity activity;

    NormalModeClickListener(GestureSceneSettingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // Tapping normal when it is already selected only logs.
        if (this.activity.launcherRadio.isChecked()) {
            LoggerFactory.getTraceLogger().info("GestureSceneSettingActivity", "normal -> normal");
        } else if (this.activity.noModeRadio.isChecked()) {
            LoggerFactory.getTraceLogger().info("GestureSceneSettingActivity", "none -> normal");
            this.activity.showLauncherModeView();
        } else if (this.activity.convenientRadio.isChecked()) {
            LoggerFactory.getTraceLogger().info("GestureSceneSettingActivity", "convenient -> normal");
            GestureSceneSettingActivity.logBehaviorClick("UC-GESTURE-170607-03", "gfsetnormal", null, null);
            // GestureMode.NONE means no gesture exists to verify, so the view opens without
            // verification.
            if (this.activity.gestureService.getGestureMode() == GestureMode.NONE) {
                this.activity.showLauncherModeView();
            } else {
                this.activity.verifyGestureForSetting(true);
            }
        } else {
            LoggerFactory.getTraceLogger().warn("GestureSceneSettingActivity", "normal click exception");
        }
    }
}
