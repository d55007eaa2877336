/*
 * Click listener for the list screen's edit button. It flips the activity's isLoaded flag, which
 * the list adapter reads to show or hide each row's operation buttons.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.fund.util.FundLogAgent;
import com.alipay.mobile.fund.util.FundSpmTracker;
import com.alipay.mobile.fund.util.ResourcesUtil;

final class AutoTransferOutEditToggleListener implements View.OnClickListener
{
    final FundAutoTransferOutListActivity activity;

    AutoTransferOutEditToggleListener(final FundAutoTransferOutListActivity activity) {
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(final View view) {
        FundLogAgent.clickSellEditBtn();
        final FundAutoTransferOutListActivity activity = this.activity;
        // The flag is inverted on each tap: true means edit mode, where the title button reads
        // complete, and false switches the label back to edit.
        final boolean isLoaded = !this.activity.isLoaded;
        activity.isLoaded = isLoaded;
        if (this.activity.isLoaded) {
            // Each branch tracks a click on the button as it was and an exposure of the button as
            // it now appears, so the two codes swap roles between branches.
            FundSpmTracker.trackClickDefault("a124.b3592.c8453.d14971");
            this.activity.titleBar.setGenericButtonText(ResourcesUtil.getString(R.string.complete));
            FundSpmTracker.trackExposeDefault("a124.b3592.c8453.d14972");
        }
        else {
            FundSpmTracker.trackClickDefault("a124.b3592.c8453.d14972");
            this.activity.titleBar.setGenericButtonText(ResourcesUtil.getString(R.string.edit));
            FundSpmTracker.trackExposeDefault("a124.b3592.c8453.d14971");
        }
        // Redraws the rows so that getView applies showOpBtn or hideOpBtn for the new flag.
        this.activity.adapter.notifyDataSetChanged();
    }
}
