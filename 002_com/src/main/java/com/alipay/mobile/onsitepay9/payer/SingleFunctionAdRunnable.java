/*
 * Makes the function ad container visible, then hands the first item to the activity's single-item
 * display.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;
import com.alipay.mobile.onsitepay9.payer.widgets.AdData;

final class SingleFunctionAdRunnable implements Runnable {
    final LorrezoPaySuccessActivity activity;
    final AdData[] items;

    SingleFunctionAdRunnable(LorrezoPaySuccessActivity lorrezoPaySuccessActivity, AdData[] adDataArr) {
        this.activity = lorrezoPaySuccessActivity;
        this.items = adDataArr;
    }

    public final void run() {
        this.activity.functionAdContainer.setVisibility(View.VISIBLE);
        // Only index 0 is used, so the array must have at least one element; any further items are
        // ignored.
        this.activity.showSingleFunctionAd(this.items[0]);
    }
}
