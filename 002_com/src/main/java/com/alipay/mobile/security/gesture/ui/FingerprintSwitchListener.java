/*
 * Listener on the fingerprint switch that turns fingerprint unlock on or off through the scene
 * setting activity. It acts only when the switch disagrees with the registered authentication
 * modes, so setting the switch to its current state does nothing.
 */
package com.alipay.mobile.security.gesture.ui;

import android.widget.CompoundButton;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.security.AuthenticateMode;

final class FingerprintSwitchListener
implements CompoundButton.OnCheckedChangeListener {
    final GestureSceneSettingActivity activity;

    FingerprintSwitchListener(GestureSceneSettingActivity gestureSceneSettingActivity) {
        this.activity = gestureSceneSettingActivity;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        LoggerFactory.getTraceLogger().info("GestureSceneSettingActivity", "mFingerprintListItem isChecked: " + isChecked);
        // The logged mode label is "normal" when the launcher radio is checked, and "convenient"
        // otherwise, even when no radio is checked.
        String mode = this.activity.launcherRadio.isChecked() ? "normal" : "convenient";
        if (isChecked) {
            if (!this.activity.gestureService.getRegisteredAuthModeSet().contains(AuthenticateMode.FINGERPRINT)) {
                GestureSceneSettingActivity.logBehaviorClick("UC-GESTURE-170607-06", "gfsetfp", mode, "open");
                this.activity.changeSceneMode(AuthenticateMode.FINGERPRINT, this.activity.launcherRadio.isChecked());
            }
        } else if (this.activity.gestureService.getRegisteredAuthModeSet().contains(AuthenticateMode.FINGERPRINT)) {
            GestureSceneSettingActivity.logBehaviorClick("UC-GESTURE-170607-06", "gfsetfp", mode, "close");
            // Turning fingerprint off first requires a gesture check, rather than clearing the
            // mode at once.
            this.activity.verifyGestureForMode(AuthenticateMode.FINGERPRINT);
        }
    }
}
