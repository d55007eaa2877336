/*
 * Broadcast receiver for screen-off: while the app is in the foreground it marks the feed leave
 * time if the tracked page code is "20000002", then posts a "screenonoff_" log change with that
 * page code.
 */
package com.alipay.mobile.homefeeds.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.framework.app.ui.ActivityHelper;
import com.alipay.mobile.personalbase.log.SocialLogger;

public final class ScreenOffReceiver extends BroadcastReceiver {
    final HomeBehaviorLogger behaviorLogger;

    public ScreenOffReceiver(HomeBehaviorLogger homeBehaviorLogger) {
        this.behaviorLogger = homeBehaviorLogger;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        SocialLogger.error("hf", "屏幕黑 钱包是否在后台 " + ActivityHelper.isBackgroundRunning() + "当前tab" + this.behaviorLogger.pageCode);
        // When the app already runs in the background nothing is marked or posted.
        if (!ActivityHelper.isBackgroundRunning()) {
            // feedPresenter may be null, so the leave time is marked only when it is set.
            if (TextUtils.equals(this.behaviorLogger.pageCode, "20000002") && this.behaviorLogger.feedPresenter != null) {
                this.behaviorLogger.feedPresenter.markLeaveTime();
            }
            this.behaviorLogger.dataSetService.notifyChange("log", "change", "", "", 0, "screenonoff_" + this.behaviorLogger.pageCode);
        }
    }
}
