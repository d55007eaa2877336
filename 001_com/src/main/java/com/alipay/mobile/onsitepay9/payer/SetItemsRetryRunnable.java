/*
 * Shows the multi function ad area and fills it with the given items. When setItems reports
 * failure, the runnable reposts itself on the container, up to a fixed retry limit.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class SetItemsRetryRunnable implements Runnable {
    final PaySuccessActivity activity;
    final AdInfo[] items;
    /**
     * A one-element array, so the count survives across reposts of this same runnable.
     */
    final int[] retryCount;
    
    SetItemsRetryRunnable(PaySuccessActivity activity, AdInfo[] items, int[] retryCount) {
        this.activity = activity;
        this.items = items;
        this.retryCount = retryCount;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        activity.functionAdContainer.setVisibility(View.VISIBLE);
        activity.singleFuncAdContainer.setVisibility(View.GONE);
        activity.multiFunctionAdView.setVisibility(View.VISIBLE);
        if (!activity.multiFunctionAdView.setItems(items, activity.payInfo.bizType, activity.payInfo.tradeNum, activity.payInfo.bizProduct)) {
            // Starting from 0, counts 0, 1 and 2 each allow a retry, so setItems runs at most four
            // times; at 3 the failure is only logged.
            if (retryCount[0] < 3) {
                LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "set item failed, retry " + retryCount[0]);
                ++retryCount[0];
                // A zero delay still defers the retry to a later turn of the UI message queue
                // instead of recursing now.
                activity.functionAdContainer.postDelayed(this, 0);
            } else {
                LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "set item failed, stop retry " + retryCount[0]);
            }
        } else {
            LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "set item success");
        }
    }
}
