/*
 * Runnable that makes the function ad container visible and dispatches only the first ad item to
 * the activity. The array must hold at least one item, or run throws
 * ArrayIndexOutOfBoundsException.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.mobile.onsitepay9.payer.widgets.AdData;

final class ItemsShowTask implements Runnable {
    final AdData[] items;
    final PaySuccessActivity activity;

    ItemsShowTask(PaySuccessActivity paySuccessActivity, AdData[] adItems) {
        this.activity = paySuccessActivity;
        this.items = adItems;
    }

    public final void run() {
        this.activity.functionAdContainer.setVisibility(0);
        PaySuccessActivity.dispatchItemAd(this.activity, this.items[0]);
    }
}
