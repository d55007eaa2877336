/*
 * Handles a tap that opens the portfolio edit screen. Each click first posts the ALREADYGOEDIT_KEY
 * event by name, then records a tracking click, then starts PortfolioEditActivity from the held
 * activity.
 */
package com.belrovia.wealth.stock;

import android.content.Intent;
import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.belrovia.wealth.stock.portfolio.PortfolioEditActivity;
import com.belrovia.wealth.stockcommon.constant.Constants;

class EditPortfolioClickListener implements View.OnClickListener {
    final MainActivity activity;

    EditPortfolioClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Static helper that launches the intent through the given activity; onClick goes through it
     * instead of calling startActivity on the activity itself.
     */
    static final void startActivity(MainActivity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public void onClick(View view) {
        EventBusManager.getInstance().postByName("ALREADYGOEDIT_KEY");
        SpmTracker.click(this, "SJS64.b1908.c3890.d5928", Constants.MONITOR_BIZ_CODE);
        Intent intent = new Intent(this.activity, PortfolioEditActivity.class);
        startActivity(this.activity, intent);

    }
}
