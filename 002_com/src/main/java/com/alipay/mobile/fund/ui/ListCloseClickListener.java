/*
 * Click handler that records a close click with FundSpmTracker and then finishes the rule list
 * activity.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundSpmTracker;

final class ListCloseClickListener
    implements android.view.View.OnClickListener {
    final FundAutoTransferInListActivity activity;

    ListCloseClickListener(FundAutoTransferInListActivity fundautotransferinlistactivity) {
        super();
        activity = fundautotransferinlistactivity;
        // never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View view) {
        // Tracking runs before finish, so the click is recorded even though the activity then
        // closes.
        FundSpmTracker.trackClickDefault("a124.b3590.c8278.d14573");
        activity.finish();
    }
}
