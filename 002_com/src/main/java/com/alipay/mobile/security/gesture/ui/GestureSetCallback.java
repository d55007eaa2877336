/*
 * Callback for setting a gesture from the scene setting screen. It refreshes the UI on either
 * outcome, and on success only it records the none-to-gesture unlock change and the scene mode
 * entered, normal or convenient according to isToNormalMode.
 */
package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.security.GestureCallBack;

final class GestureSetCallback implements GestureCallBack {
    final boolean isToNormalMode;
    final GestureSceneSettingActivity activity;

    GestureSetCallback(GestureSceneSettingActivity gestureSceneSettingActivity, boolean isToNormalMode) {
        this.activity = gestureSceneSettingActivity;
        this.isToNormalMode = isToNormalMode;
    }

    @Override
    public final void onGestureResult(boolean success) {
        if (success) {
            LoggerFactory.getTraceLogger().error("GestureSceneSettingActivity", "settingGesture success");
            this.activity.updateUI();
            this.activity.logUnlockModeChange("none", "gesture");
            if (this.isToNormalMode) {
                this.activity.logSceneModeChange("none", "normal");
            } else {
                this.activity.logSceneModeChange("none", "convenient");
            }
        } else {
            // The UI is refreshed on failure too, so the screen is redrawn after a setting attempt
            // that did not succeed.
            this.activity.updateUI();
            LoggerFactory.getTraceLogger().error("GestureSceneSettingActivity", "settingGesture failed and do nothing");
        }
    }
}
