/*
 * Creates the market data helper on the first run, or reloads its stages in NORMAL state on later
 * runs. It then posts ApplyIntentRunnable to the activity handler so the data gets bound to the
 * views.
 */
package com.alipay.android.phone.home.market;

import com.alipay.android.phone.home.market.constants.ViewItemState;
import com.alipay.android.phone.home.market.util.MarketAppDataHelper;

final class LoadAppDataRunnable implements Runnable {
    final AppMarketActivity activity;
    /**
     * When true, refreshAfterLoad is called right after the bind task is posted, without waiting
     * for that task to run.
     */
    final boolean fromIntent;

    LoadAppDataRunnable(AppMarketActivity appMarketActivity, boolean fromIntent) {
        this.activity = appMarketActivity;
        this.fromIntent = fromIntent;
    }

    public final void run() {
        if (this.activity.dataHelper == null) {
            this.activity.dataHelper = new MarketAppDataHelper(this.activity, this.activity.appsRecyclerView, this.activity.homeAppsRecyclerView, this.activity.topSegment, ViewItemState.NORMAL);
        } else {
            this.activity.dataHelper.loadStages(this.activity, ViewItemState.NORMAL);
        }
        this.activity.handler.post(new ApplyIntentRunnable(this));
        if (this.fromIntent) {
            AppMarketActivity.refreshAfterLoad(this.activity);
        }
    }
}
