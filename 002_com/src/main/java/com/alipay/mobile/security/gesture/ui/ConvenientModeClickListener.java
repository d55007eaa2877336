/*
 * Handles a tap on the convenient-mode option, acting on whichever radio is currently checked.
 * Coming from no mode, it shows the convenient-mode view directly. Coming from normal mode, it
 * logs a behavior click and then either shows the view or asks for gesture verification first.
 */
package com.alipay.mobile.security.gesture.ui;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.security.GestureMode;

final class ConvenientModeClickListener implements View.OnClickListener {
    final GestureSceneSettingActivity activity;

    ConvenientModeClickListener(GestureSceneSettingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // Tapping the mode that is already selected only writes a log line.
        if (this.activity.convenientRadio.isChecked()) {
            LoggerFactory.getTraceLogger().info("GestureSceneSettingActivity", "convenient -> convenient");
        } else if (this.activity.noModeRadio.isChecked()) {
            LoggerFactory.getTraceLogger().info("GestureSceneSettingActivity", "none -> convenient");
            this.activity.showConvenientModeView();
        } else if (this.activity.launcherRadio.isChecked()) {
            LoggerFactory.getTraceLogger().info("GestureSceneSettingActivity", "normal -> convenient");
            GestureSceneSettingActivity.logBehaviorClick("UC-GESTURE-170607-04", "gfsetconvenient", null, null);
            // With GestureMode.NONE there is no gesture to verify. Otherwise
            // verifyGestureForSetting gets false, where the normal-mode listener passes true.
            if (this.activity.gestureService.getGestureMode() == GestureMode.NONE) {
                this.activity.showConvenientModeView();
            } else {
                this.activity.verifyGestureForSetting(false);
            }
        } else {
            LoggerFactory.getTraceLogger().warn("GestureSceneSettingActivity", "convenient click exception");
        }
    }
}
