/*
 * Reacts to the gesture switch being toggled by checking whether GESTURE is in the service's
 * registered authentication modes, so only a real change acts. Turning it on while unregistered
 * logs an open click and changes the scene mode directly. Turning it off while registered logs a
 * close click and requires gesture verification first.
 */
package com.alipay.mobile.security.gesture.ui;

import android.widget.CompoundButton;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.security.AuthenticateMode;

final class GestureSwitchListener2 implements CompoundButton.OnCheckedChangeListener {
    final GestureSceneSettingActivity activity;

    GestureSwitchListener2(GestureSceneSettingActivity activity) {
        this.activity = activity;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LoggerFactory.getTraceLogger().info("GestureSceneSettingActivity", "mSwitchListItem isChecked: " + isChecked);
        if (isChecked) {
            if (!this.activity.gestureService.getRegisteredAuthModeSet().contains(AuthenticateMode.GESTURE)) {
                // The log records the scene as normal when the launcher radio is checked and as
                // convenient otherwise; the same flag tells changeSceneMode which scene applies.
                GestureSceneSettingActivity.logBehaviorClick("UC-GESTURE-170607-05", "gfsetgesture", this.activity.launcherRadio.isChecked() ? "normal" : "convenient", "open");
                this.activity.changeSceneMode(AuthenticateMode.GESTURE, this.activity.launcherRadio.isChecked());
                return;
            }
            // Already registered, so the toggle matches the state and nothing happens.
            return;
        } else if (this.activity.gestureService.getRegisteredAuthModeSet().contains(AuthenticateMode.GESTURE)) {
            GestureSceneSettingActivity.logBehaviorClick("UC-GESTURE-170607-05", "gfsetgesture", this.activity.launcherRadio.isChecked() ? "normal" : "convenient", "close");
            this.activity.verifyGestureForMode(AuthenticateMode.GESTURE);
            return;
        } else {
            return;
        }
    }
}
