/*
 * Shows the multi-item function ad row and fills it with the given items. If setItems reports
 * failure, the runnable reposts itself on the container's queue and tries again. Attempts are
 * counted in a one-element array shared with the caller.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay9.payer.widgets.AdData;

final class MultiFunctionAdRunnable implements Runnable {
    final LorrezoPaySuccessActivity activity;
    final AdData[] items;
    /**
     * A one-element array, so the count persists across reposts and stays visible to whoever
     * created it.
     */
    final int[] retryCount;

    MultiFunctionAdRunnable(LorrezoPaySuccessActivity lorrezoPaySuccessActivity, AdData[] adDataArr, int[] iArr) {
        this.activity = lorrezoPaySuccessActivity;
        this.items = adDataArr;
        this.retryCount = iArr;
    }

    public final void run() {
        this.activity.functionAdContainer.setVisibility(View.VISIBLE);
        // The single-item container is set to GONE so that only the multi-item view shows.
        this.activity.singleFunctionAdContainer.setVisibility(View.GONE);
        this.activity.multiFunctionAdView.setVisibility(View.VISIBLE);
        if (this.activity.multiFunctionAdView.setItems(this.items, this.activity.pageInfo.amountText, this.activity.pageInfo.tradeNum, this.activity.pageInfo.tradeSource)) {
            LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "set item success");
        } else if (this.retryCount[0] < 3) {
            LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "set item failed, retry " + this.retryCount[0]);
            int[] counter = this.retryCount;
            counter[0] = counter[0] + 1;
            // A zero delay still defers the next attempt until the current message finishes,
            // instead of recursing directly.
            this.activity.functionAdContainer.postDelayed(this, 0);
        } else {
            LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "set item failed, stop retry " + this.retryCount[0]);
        }
    }
}
