/*
 * Carries out skipping gesture setup. When user info and the set-pattern view both exist, it saves
 * an empty gesture with the given flags and pushes it to the account service. It then always logs
 * the skip and reports false to the gesture service.
 */
package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.common.logagent.BehaviourIdEnum;

final class SkipGestureRunnable implements Runnable {
    final GestureSettingActivity activity;

    SkipGestureRunnable(GestureSettingActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        // If either is missing, the user's gesture data is left as it is, but the log and callback
        // still run.
        if (!(this.activity.userInfo == null || this.activity.alipaySetPattern == null)) {
            GestureSettingActivity.saveGestureInfo(this.activity.userInfo, "", "true", "0", true, null);
            this.activity.accountService.updateUserGesture(this.activity.userInfo);
        }
        this.activity.writeSecurityLog(BehaviourIdEnum.CLICKED, "setGestureView", "skipButton");
        this.activity.gestureService.settingCallBack(false);
    }
}
