/*
 * Click listener that forwards a tap to the list activity's addRule with the tapped view, then
 * reports the click with a fixed tracking code.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundSpmTracker;

final class AutoTransferOutAddRuleClickListener implements View.OnClickListener
{
    final FundAutoTransferOutListActivity activity;

    AutoTransferOutAddRuleClickListener(final FundAutoTransferOutListActivity activity) {
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(final View view) {
        this.activity.addRule(view);
        // Tracking comes after addRule, so it is reached only if addRule returns without throwing.
        FundSpmTracker.trackClickDefault("a124.b3592.c8300.d14611");
    }
}
