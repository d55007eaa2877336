/*
 * Broadcast receiver for the user-leave-hint event. Each broadcast it receives is logged and
 * appended to the helper's login trace with a timestamp, and then passed to the stored callback.
 * The intent itself is ignored, so any broadcast reaching this receiver triggers the same path.
 */
package com.alipay.android.app.assist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.app.ui.quickpay.util.DateUtil;
import com.alipay.android.app.util.LogUtils;

final class ActivityUserLeaveHintReceiver extends BroadcastReceiver {
    final LoginStatusHelper.ActivityUserLeaveHintCallback leaveHintCallback;

    final LoginStatusHelper statusHelper;

    ActivityUserLeaveHintReceiver(LoginStatusHelper sh, LoginStatusHelper.ActivityUserLeaveHintCallback callback) {
        statusHelper = sh;
        leaveHintCallback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        LogUtils.record(4, "", "LoginStatusHelper::registerActivityUserLeaveHint", (new StringBuilder()).append("onReceive:").append("ActivityUserLeaveHint").toString());
        // Appending keeps earlier entries, so the trace records the full order of events with
        // their times.
        statusHelper.mLoginTrace = statusHelper.mLoginTrace + "|onReceive:ActivityUserLeaveHint\uff1a" + DateUtil.currentTimeString();
        leaveHintCallback.notifyActivityUserLeaveHint();
    }
}
