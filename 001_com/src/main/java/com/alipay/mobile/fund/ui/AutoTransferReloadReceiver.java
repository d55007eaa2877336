/*
 * Restarts the activity's rpcRunner when either of two named broadcast actions arrives; any other
 * action is ignored.
 */
package com.alipay.mobile.fund.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.hackbyte.ClassVerifier;

final class AutoTransferReloadReceiver extends BroadcastReceiver {
    final FundAutoTransferBalanceSettingActivity activity;

    AutoTransferReloadReceiver(FundAutoTransferBalanceSettingActivity fundAutoTransferBalanceSettingActivity) {
        this.activity = fundAutoTransferBalanceSettingActivity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("NEBULANOTIFY_fisignweb_antbank_binded".equals(intent.getAction()) || "NEBULANOTIFY_APFundNeedReloadNotification".equals(intent.getAction())) {
            // The runner is started with an empty argument array, so nothing from the intent is
            // passed on.
            this.activity.rpcRunner.start(new Object[0]);
        }
    }
}
