/*
 * Click handler that records a close click with FundSpmTracker and then finishes the
 * auto-transfer-in setting activity.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundSpmTracker;

final class SettingCloseClickListener
    implements android.view.View.OnClickListener {
    final FundAutoTransferInSettingActivity activity;

    SettingCloseClickListener(FundAutoTransferInSettingActivity fundautotransferinsettingactivity) {
        super();
        activity = fundautotransferinsettingactivity;
        // never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View view) {
        // The click is tracked before finish, so it is recorded even as the screen closes.
        FundSpmTracker.trackClickDefault("a124.b3591.c8298.d14607");
        activity.finish();
    }
}
