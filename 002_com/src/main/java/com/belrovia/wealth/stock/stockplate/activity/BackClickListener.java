/*
 * Handles the title bar's back button: it logs the click through SpmTracker and then finishes the
 * activity, whereas the system back key in onBackPressed finishes without logging anything.
 */
package com.belrovia.wealth.stock.stockplate.activity;

import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stockcommon.constant.Constants;

final class BackClickListener implements View.OnClickListener {
    final MarketTrendDetailActivity activity;

    BackClickListener(MarketTrendDetailActivity marketTrendDetailActivity) {
        this.activity = marketTrendDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        SpmTracker.click(this, "SJS64.b3952.c9432.d16897", Constants.MONITOR_BIZ_CODE, null);
        activity.finish();
    }
}
