/*
 * Close button on the transfer-out activity, which records the click for tracking and then
 * finishes the activity.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.mobile.fund.util.FundSpmTracker;

final class TransferOutCloseListener implements View.OnClickListener {
    final FundTransferOutActivity activity;

    TransferOutCloseListener(FundTransferOutActivity activity2) {
        this.activity = activity2;
    }

    public final void onClick(View view) {
        // Tracking is sent before finish, so the click is recorded first.
        FundSpmTracker.trackClickDefault("a124.b1687.c3230.d4626");
        this.activity.finish();
    }
}
