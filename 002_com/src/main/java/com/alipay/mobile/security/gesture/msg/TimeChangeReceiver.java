/*
 * Triggers a time-based gesture check through GestureDataCenter when the system date or time
 * changes while the app runs in the background.
 */
package com.alipay.mobile.security.gesture.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.ActivityHelper;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;

final class TimeChangeReceiver extends BroadcastReceiver {

    final ChangedTimeReceiver owner;

    TimeChangeReceiver(ChangedTimeReceiver ownerx) {
        this.owner = ownerx;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        LoggerFactory.getTraceLogger().debug("ChangedTimeService", "收到了时间的状态的变更广播: " + ActivityHelper.isBackgroundRunning());
        try {
            // Only DATE_CHANGED and TIME_CHANGED count, compared case-insensitively; in the
            // foreground the broadcast is only logged.
            if (ActivityHelper.isBackgroundRunning()
                    && (intent.getAction().equalsIgnoreCase(Intent.ACTION_DATE_CHANGED) || intent.getAction().equalsIgnoreCase(Intent.ACTION_TIME_CHANGED))) {
                GestureDataCenter.getInstance().gestureStrategyTime();
            }
        } catch (Throwable e) {
            // A null intent or action throws here, and it is logged without details.
            LoggerFactory.getTraceLogger().error("ChangedTimeService", "启动锁屏广播异常");
        }
    }
}
