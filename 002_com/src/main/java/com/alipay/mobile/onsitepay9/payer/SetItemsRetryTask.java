/*
 * Shows the multi-function ad view in place of the single ad and retries setItems by reposting
 * itself until it succeeds or the shared counter reaches 3.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay9.payer.widgets.AdData;

final class SetItemsRetryTask implements Runnable {
    final AdData[] items;
    /**
     * A one-element array, so the count survives across reposts of this same instance and is
     * shared with whoever created the task.
     */
    final int[] retryCount;
    final PaySuccessActivity activity;

    SetItemsRetryTask(PaySuccessActivity paySuccessActivity, AdData[] adItems, int[] retryCounter) {
        this.activity = paySuccessActivity;
        this.items = adItems;
        this.retryCount = retryCounter;
    }

    public final void run() {
        this.activity.functionAdContainer.setVisibility(0);
        this.activity.singleAdContainer.setVisibility(8);
        this.activity.multiFunctionAdView.setVisibility(0);
        if (this.activity.multiFunctionAdView.setItems(this.items, this.activity.payInfo.partnerId, this.activity.payInfo.tradeNo, this.activity.payInfo.source)) {
            LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "set item success");
            return;
        }
        if (this.retryCount[0] < 3) {
            LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "set item failed, retry " + this.retryCount[0]);
            int[] counter = this.retryCount;
            counter[0] = counter[0] + 1;
            // Reposting with zero delay queues another attempt on the view's message queue instead
            // of recursing. Starting from 0, at most four setItems calls run.
            this.activity.functionAdContainer.postDelayed(this, 0);
            return;
        }
        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "set item failed, stop retry " + this.retryCount[0]);
    }
}
