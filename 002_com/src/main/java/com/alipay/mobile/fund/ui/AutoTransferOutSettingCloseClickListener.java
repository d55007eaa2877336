/*
 * Click listener that closes the setting screen after reporting the click with a fixed tracking
 * code.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundSpmTracker;

final class AutoTransferOutSettingCloseClickListener implements View.OnClickListener
{
    final FundAutoTransferOutSettingActivity activity;

    AutoTransferOutSettingCloseClickListener(final FundAutoTransferOutSettingActivity activity) {
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(final View view) {
        FundSpmTracker.trackClickDefault("a124.b3593.c8302.d14616");
        // Tracking runs before finish, so the close is recorded even though the screen is going
        // away.
        this.activity.finish();
    }
}
