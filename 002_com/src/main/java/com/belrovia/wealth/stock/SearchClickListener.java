/*
 * On click, records a tracking click with the activity as the page and opens search through
 * JumpHelper, passing the string for the activity's current tab from
 * MainActivity.getCurrentTabString.
 */
package com.belrovia.wealth.stock;

import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.JumpHelper;

final class SearchClickListener implements View.OnClickListener {
    final MainActivity activity;

    SearchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        SpmTracker.click(this.activity, "SJS64.b1908.c3890.d18416", Constants.MONITOR_BIZ_CODE);
        JumpHelper.jumpToSearch(MainActivity.getCurrentTabString(this.activity));
    }
}
