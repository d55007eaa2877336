/*
 * Broadcast receiver for the phone cashier activity resuming. Each broadcast it receives is logged
 * and stamped into the helper's login trace, and then forwarded to the stored resume callback.
 * Nothing is read from the intent, so any broadcast delivered here has the same effect.
 */
package com.alipay.android.app.assist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.app.ui.quickpay.util.DateUtil;
import com.alipay.android.app.util.LogUtils;

final class PhoneCashierActivityResumeReceiver extends BroadcastReceiver {
    final LoginStatusHelper.PhoneCashierActivityResumeCallback resumeCallback;

    final LoginStatusHelper statusHelper;

    PhoneCashierActivityResumeReceiver(LoginStatusHelper sh, LoginStatusHelper.PhoneCashierActivityResumeCallback callback) {
        statusHelper = sh;
        resumeCallback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        LogUtils.record(4, "", "LoginStatusHelper::registerPhoneCashierActivityResume", (new StringBuilder()).append("onReceive:").append("PhoneCashierActivityResume").toString());
        // Appends with the current time so the trace shows the order of lifecycle events leading
        // up to the login result.
        statusHelper.mLoginTrace = statusHelper.mLoginTrace + "|onReceive:PhoneCashierActivityResume\uff1a" + DateUtil.currentTimeString();
        resumeCallback.notifyPhoneCashierActivityResume();
    }
}
