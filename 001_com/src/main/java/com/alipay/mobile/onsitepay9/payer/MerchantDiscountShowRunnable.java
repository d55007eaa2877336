/*
 * Runs on the activity's handler once the discount image has downloaded. It makes both the
 * discount container and the image visible, attaches a listener that opens the image URL, and logs
 * an exposure.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;

final class MerchantDiscountShowRunnable implements Runnable {
	MerchantDiscountShowRunnable(MerchantDiscountImageCallback callback) {
        this.callback = callback;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        callback.activity.merchantDiscountContainer.setVisibility(View.VISIBLE);
        callback.activity.merchantDiscountImg.setVisibility(View.VISIBLE);
        // The listener reaches the URL and the activity through this runnable's callback field,
        // which is why that field is package-visible.
        callback.activity.merchantDiscountImg.setOnClickListener(new MerchantDiscountClickListener(this));
        BehaviorTracker.logExposure(callback.activity, "a19.b66.c539.d898", "UC-KB");
    }

    final MerchantDiscountImageCallback callback;
}
