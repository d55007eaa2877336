/*
 * Logs a click under the filterIcon tag, then opens the filter popup through the activity.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class FundTradeRecordFilterClickListener implements View.OnClickListener {
    final FundTradeRecordActivity activity;

    FundTradeRecordFilterClickListener(FundTradeRecordActivity fundTradeRecordActivity) {
        this.activity = fundTradeRecordActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view) {
        // The log is written first, so the click is recorded even if opening the popup throws.
        FundTradeRecordActivity.writeTradeClickLog("filterIcon");
        this.activity.showFilterPopup();
    }
}
