/*
 * Click listener that closes the rule list screen after reporting the click with a fixed tracking
 * code.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundSpmTracker;

final class AutoTransferOutListCloseClickListener implements View.OnClickListener
{
    final FundAutoTransferOutListActivity activity;

    AutoTransferOutListCloseClickListener(final FundAutoTransferOutListActivity activity) {
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(final View view) {
        FundSpmTracker.trackClickDefault("a124.b3592.c8453.d14970");
        // Because tracking comes first, the close is recorded even though the screen is going
        // away.
        this.activity.finish();
    }
}
