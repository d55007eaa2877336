/*
 * Broadcast receiver that acts on a connectivity change the throttle does not drop. It stores
 * whether the network is connected in needSession, and when connected with no session request
 * already loading, asks the activity for a new session.
 */
package com.alipay.mobile.payee.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.payee.util.PayeeUtil;
import com.alipay.mobile.payee.util.ThrottleUtils;

final class NetworkChangeReceiver2 extends BroadcastReceiver {
    final PayeeQRActivity activity;

    NetworkChangeReceiver2(PayeeQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!ThrottleUtils.shouldThrottle(this)
                && "android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            this.activity.needSession = PayeeUtil.isNetworkConnected(this.activity);
            if (this.activity.needSession && !this.activity.sessionLoading) {
                this.activity.requestSession();
            }
        }
    }
}
