/*
 * Callback for the gesture check that guards a switch between normal and convenient scene modes.
 * On success it redraws the chosen mode, stores the mode string on the user info and records the
 * transition; on failure it only logs.
 */
package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.security.GestureCallBack;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;

final class GestureVerifyUpdateCallback implements GestureCallBack {
    final boolean isToNormalMode;
    final GestureSceneSettingActivity activity;

    GestureVerifyUpdateCallback(GestureSceneSettingActivity gestureSceneSettingActivity, boolean isToNormalMode) {
        this.activity = gestureSceneSettingActivity;
        this.isToNormalMode = isToNormalMode;
    }

    @Override
    public final void onGestureResult(boolean success) {
        if (success) {
            LoggerFactory.getTraceLogger().error("GestureSceneSettingActivity", "verifyGesture success and isToNormalMode:" + this.isToNormalMode);
            if (this.isToNormalMode) {
                // Only the move to normal clears the need-auth flag in the shared
                // GestureDataCenter; the convenient branch leaves it as it was.
                GestureDataCenter.getInstance().setNeedAuthGesture(false);
                this.activity.showLauncherModeView();
                this.activity.userInfo.setGestureAppearMode("normal");
                // The user info is changed in memory first and then passed to the account service
                // through addUserInfo.
                this.activity.accountService.addUserInfo(this.activity.userInfo);
                this.activity.logSceneModeChange("convenient", "normal");
            } else {
                this.activity.showConvenientModeView();
                this.activity.userInfo.setGestureAppearMode("convenient");
                this.activity.accountService.addUserInfo(this.activity.userInfo);
                this.activity.logSceneModeChange("normal", "convenient");
            }
        } else {
            LoggerFactory.getTraceLogger().error("GestureSceneSettingActivity", "verifyGesture failed and do nothing");
        }
    }
}
