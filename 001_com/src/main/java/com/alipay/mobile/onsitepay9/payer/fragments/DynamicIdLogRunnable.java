/*
 * Runnable that records one tracking event for fetching a dynamic id. The event carries the id,
 * the OTP type from the pay code service, and the milliseconds elapsed since that service's
 * recorded fetch time.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;

final class DynamicIdLogRunnable implements Runnable {
    final BarcodePayLiteFragment fragment;
    final String dynamicId;

    DynamicIdLogRunnable(BarcodePayLiteFragment barcodePayFragment, String str) {
        this.fragment = barcodePayFragment;
        this.dynamicId = str;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.dynamicId;
        String dynamicOtpType = this.fragment.payCodeService.getDynamicOtpType();
        Long currentTime = Long.valueOf(currentTimeMillis);
        // Elapsed time is now minus getGetDynamicIdTime; for example, a fetch time of 1000 and a
        // run at 1350 logs 350. The boxed Long only feeds that subtraction.
        BehaviorTracker.logClickWithAppIdAndLevel("UC-DMF-01", "20000992", "getdynamicId", str, "-", dynamicOtpType, Long.toString(currentTime.longValue() - this.fragment.payCodeService.getGetDynamicIdTime()), 1);
    }
}
