/*
 * Callback for the gesture check that guards an authentication mode change: on success it saves
 * the setting for the captured mode and target scene, and on failure it only logs and leaves the
 * settings unchanged.
 */
package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.security.AuthenticateMode;
import com.alipay.mobile.framework.service.ext.security.GestureCallBack;

final class GestureVerifyCallback implements GestureCallBack {
    final AuthenticateMode authenticateMode;
    /**
     * Passed to saveGestureSetting unchanged, together with authenticateMode.
     */
    final boolean isToNormalMode;
    final GestureSceneSettingActivity activity;

    GestureVerifyCallback(GestureSceneSettingActivity gestureSceneSettingActivity, boolean isToNormalMode, AuthenticateMode authenticateMode) {
        this.activity = gestureSceneSettingActivity;
        this.isToNormalMode = isToNormalMode;
        this.authenticateMode = authenticateMode;
    }

    @Override
    public final void onGestureResult(boolean success) {
        if (success) {
            LoggerFactory.getTraceLogger().info("GestureSceneSettingActivity", "verifyGesture success and isToNormalMode:" + this.isToNormalMode);
            this.activity.saveGestureSetting(this.authenticateMode, this.isToNormalMode);
        } else {
            LoggerFactory.getTraceLogger().info("GestureSceneSettingActivity", "verifyGesture failed and do nothing");
        }
    }
}
