/*
 * Broadcast receiver that makes the transfer-in activity query its recommended channel again when
 * either of two notification actions arrives.
 */
package com.alipay.mobile.fund.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.hackbyte.ClassVerifier;

final class FundReloadReceiver extends BroadcastReceiver {
    final FundTransferInActivity activity;

    FundReloadReceiver(FundTransferInActivity activity) {
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Putting the constant first means a null action matches neither string, and any other
        // action is ignored.
        if ("NEBULANOTIFY_fisignweb_antbank_binded".equals(intent.getAction()) || "NEBULANOTIFY_APFundNeedReloadNotification".equals(intent.getAction())) {
            this.activity.queryRecommendChannel();
        }
    }
}
