/*
 * Click handler that flips the list activity's editMode, switches the title bar button text
 * between complete and edit, and refreshes the adapter so each row shows or hides its operation
 * buttons.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.fund.util.FundLogAgent;
import com.alipay.mobile.fund.util.FundSpmTracker;
import com.alipay.mobile.fund.util.ResourcesUtil;

final class EditToggleClickListener
    implements android.view.View.OnClickListener {
    final FundAutoTransferInListActivity activity;

    EditToggleClickListener(FundAutoTransferInListActivity fundautotransferinlistactivity) {
        super();
        activity = fundautotransferinlistactivity;
        // never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View view) {
        FundLogAgent.clickBuyListEditBtn();
        FundAutoTransferInListActivity fundautotransferinlistactivity = activity;
        // editMode flips first, so the branch below works on the new mode; the id clicked in one
        // branch is the id exposed in the other, pairing each press with the button text now
        // shown.
        fundautotransferinlistactivity.editMode = !activity.editMode;
        if (activity.editMode) {
            FundSpmTracker.trackClickDefault("a124.b3590.c8278.d14574");
            activity.titleBar.setGenericButtonText(ResourcesUtil.getString(R.string.complete));
            FundSpmTracker.trackExposeDefault("a124.b3590.c8278.d14575");
        } else {
            FundSpmTracker.trackClickDefault("a124.b3590.c8278.d14575");
            activity.titleBar.setGenericButtonText(ResourcesUtil.getString(R.string.edit));
            FundSpmTracker.trackExposeDefault("a124.b3590.c8278.d14574");
        }
        // The adapter rebuilds its rows, and each row reads editMode to decide whether its
        // operation buttons appear.
        activity.adapter.notifyDataSetChanged();
    }
}
