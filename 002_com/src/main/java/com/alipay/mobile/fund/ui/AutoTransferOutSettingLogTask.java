/*
 * Runnable with no effect on the screen: when run it only records a log event and a click with a
 * fixed tracking code, and it never reads the activity it holds.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundLogAgent;
import com.alipay.mobile.fund.util.FundSpmTracker;

final class AutoTransferOutSettingLogTask implements Runnable
{
    final FundAutoTransferOutSettingActivity activity;

    AutoTransferOutSettingLogTask(final FundAutoTransferOutSettingActivity activity) {
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        FundLogAgent.clickRSellPro();
        FundSpmTracker.trackClickDefault("a124.b3593.c8303.d14618");
    }
}
