/*
 * Broadcast receiver for the user leaving the app: marks the feed leave time when the tracked page
 * is "20000002", then posts a "leavehint_" log change with the page code.
 */
package com.alipay.mobile.homefeeds.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;

public final class UserLeaveHintReceiver extends BroadcastReceiver {
    final HomeBehaviorLogger behaviorLogger;

    public UserLeaveHintReceiver(HomeBehaviorLogger homeBehaviorLogger) {
        this.behaviorLogger = homeBehaviorLogger;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        SocialLogger.error("hf", "首页列表 切换后台 当前tab " + this.behaviorLogger.pageCode);
        // feedPresenter may be null, in which case only the log change is posted.
        if (TextUtils.equals(this.behaviorLogger.pageCode, "20000002") && this.behaviorLogger.feedPresenter != null) {
            this.behaviorLogger.feedPresenter.markLeaveTime();
        }
        this.behaviorLogger.dataSetService.notifyChange("log", "change", "", "", 0, "leavehint_" + this.behaviorLogger.pageCode);
    }
}
