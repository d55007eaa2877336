/*
 * Shows the function ad container and then the first of the given items as a single function ad.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class ShowFirstItemRunnable implements Runnable {
    final PaySuccessActivity activity;
    final AdInfo[] items;
    
    ShowFirstItemRunnable(PaySuccessActivity activity, AdInfo[] items) {
        this.activity = activity;
        this.items = items;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final void run() {
        this.activity.functionAdContainer.setVisibility(View.VISIBLE);
        // items must hold at least one entry; only items[0] is used and the rest are ignored.
        PaySuccessActivity.showSingleFunctionAd(this.activity, items[0]);
    }
}
