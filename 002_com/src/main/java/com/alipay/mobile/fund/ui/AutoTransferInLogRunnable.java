/*
 * Runnable that, when run, records a buy-product click through FundLogAgent and then sends a
 * default SPM click event for one fixed tracking id.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundLogAgent;
import com.alipay.mobile.fund.util.FundSpmTracker;

final class AutoTransferInLogRunnable implements Runnable {
    final FundAutoTransferInSettingActivity activity;

    AutoTransferInLogRunnable(FundAutoTransferInSettingActivity fundAutoTransferInSettingActivity) {
        this.activity = fundAutoTransferInSettingActivity;
        if (false) ClassVerifier.class.toString();
    }

    public final void run() {
        FundLogAgent.clickBuyPro();
        FundSpmTracker.trackClickDefault("a124.b3591.c8297.d14610");
    }
}
