/*
 * Click handler for the rule list screen: a click hands the clicked view to the activity's addRule
 * and then records a click event with FundSpmTracker.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundSpmTracker;

final class AddRuleClickListener
    implements android.view.View.OnClickListener {
    final FundAutoTransferInListActivity activity;

    AddRuleClickListener(FundAutoTransferInListActivity fundautotransferinlistactivity) {
        super();
        activity = fundautotransferinlistactivity;
        // never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View view) {
        activity.addRule(view);
        // The tracking call runs only after addRule returns, so it is skipped if addRule throws.
        FundSpmTracker.trackClickDefault("a124.b3590.c8296.d14604");
    }
}
