/*
 * Broadcast receiver for the transfer-out activity that applies the transfer-out again when a fund
 * reload notification arrives.
 */
package com.alipay.mobile.fund.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TransferOutReloadReceiver extends BroadcastReceiver {
    final FundTransferOutActivity activity;

    TransferOutReloadReceiver(FundTransferOutActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The action is compared constant-first, so an intent with a null action is ignored
        // instead of failing.
        if ("NEBULANOTIFY_APFundNeedReloadNotification".equals(intent.getAction())) {
            this.activity.applyTransferOut();
        }
    }
}
