/*
 * Broadcast receiver for the all-stopped event. Each broadcast it receives is logged and stamped
 * into the helper's login trace, and then handed to the stored callback. The intent's contents are
 * never read, so any matching broadcast has the same effect.
 */
package com.alipay.android.app.assist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.app.ui.quickpay.util.DateUtil;
import com.alipay.android.app.util.LogUtils;

final class ActivityAllStoppedReceiver extends BroadcastReceiver {
    final LoginStatusHelper.ActivityAllStoppedCallback allStoppedCallback;

    final LoginStatusHelper statusHelper;

    ActivityAllStoppedReceiver(LoginStatusHelper sh, LoginStatusHelper.ActivityAllStoppedCallback cb) {
        statusHelper = sh;
        allStoppedCallback = cb;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        LogUtils.record(4, "", "LoginStatusHelper::registerActivityAllStopped", (new StringBuilder()).append("onReceive:").append("ActivityAllStopped").toString());
        // Appends instead of overwriting, so the trace keeps every event in order with its time.
        // TryLoginTask later reports this same trace.
        statusHelper.mLoginTrace = statusHelper.mLoginTrace + "|onReceive:ActivityAllStopped\uff1a" + DateUtil.currentTimeString();
        allStoppedCallback.notifyActivityAllStopped();
    }
}
