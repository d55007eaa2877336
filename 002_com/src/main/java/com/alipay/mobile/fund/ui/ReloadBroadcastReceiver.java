/*
 * Broadcast receiver that re-runs the activity's recommend-channel query when it receives either
 * of its two NEBULANOTIFY actions. Any other action is ignored, so only those two notifications
 * trigger a reload.
 */
package com.alipay.mobile.fund.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * broadcast receiver
 * 
 */
final class ReloadBroadcastReceiver extends BroadcastReceiver {

    final FundTransferInActivity activity;

    ReloadBroadcastReceiver(FundTransferInActivity activity) {
        super();
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constant keeps a null action from throwing.
        if ("NEBULANOTIFY_fisignweb_antbank_binded".equals(intent.getAction()) || "NEBULANOTIFY_APFundNeedReloadNotification".equals(intent.getAction())) {
            activity.queryRecommendChannel();
        }
    }

}
