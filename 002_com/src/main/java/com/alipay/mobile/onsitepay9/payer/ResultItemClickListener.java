/*
 * Click handler that shows the share pop-up menu for one ad item. It passes the activity, its
 * share scroll view and the AdData to ShareHelper2.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

import com.alipay.mobile.onsitepay.utils.ShareHelper2;
import com.alipay.mobile.onsitepay9.payer.widgets.AdData;

final class ResultItemClickListener implements View.OnClickListener {
    final LorrezoPaySuccessActivity activity;
    final AdData widget;

    ResultItemClickListener(LorrezoPaySuccessActivity lorrezoPaySuccessActivity, AdData adData) {
        this.activity = lorrezoPaySuccessActivity;
        this.widget = adData;
    }

    public final void onClick(View v) {
        // The scroll view is taken from the activity on each click rather than captured at
        // construction.
        ShareHelper2.showSharePopMenu(this.activity, this.activity.shareScrollView, this.widget);
    }
}
