/*
 * Result callback for the gesture check that runs before an authentication mode is removed: on
 * success it clears that mode and records the change, and on failure it only logs.
 */
package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.security.AuthenticateMode;
import com.alipay.mobile.framework.service.ext.security.GestureCallBack;
import com.alipay.mobile.framework.service.ext.security.GestureMode;

final class GestureResultModeCallback implements GestureCallBack {
    final AuthenticateMode authenticateMode;
    final GestureMode settingMode;
    final GestureSceneSettingActivity activity;

    /**
     * settingMode is the scene mode captured when the request was made, and it selects the first
     * label of the scene log entry.
     */
    GestureResultModeCallback(GestureSceneSettingActivity gestureSceneSettingActivity, AuthenticateMode authenticateMode, GestureMode gestureMode) {
        this.activity = gestureSceneSettingActivity;
        this.authenticateMode = authenticateMode;
        this.settingMode = gestureMode;
    }

    @Override
    public final void onGestureResult(boolean success) {
        // On success, clearAuthMode runs for the mode before the transitions are recorded, gesture
        // to none first.
        if (success) {
            this.activity.clearAuthMode(this.authenticateMode);
            // The unlock log entry is always gesture to none, whichever authenticateMode was
            // cleared.
            this.activity.logUnlockModeChange("gesture", "none");
            if (this.settingMode == GestureMode.CONVENIENT) {
                this.activity.logSceneModeChange("convenient", "none");
            } else if (this.settingMode == GestureMode.NORMAL) {
                this.activity.logSceneModeChange("normal", "none");
            }
        } else {
            // Nothing is reset on failure.
            LoggerFactory.getTraceLogger().info("GestureSceneSettingActivity", "do nothing, onresume\u7684updateUI\u4f1a\u53bb\u66f4\u65b0UI");
        }
    }
}
