/*
 * Logs a behaviour record for a fetched dynamic id, carrying the id, the OTP type from the
 * fragment's payCodeService and the elapsed milliseconds since getGetDynamicIdTime.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;

final class DynamicIdLogger implements Runnable {
    final BarcodePayFragment fragment;
    final String dynamicId;

    DynamicIdLogger(BarcodePayFragment barcodePayFragment, String str) {
        this.fragment = barcodePayFragment;
        this.dynamicId = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The elapsed value is taken when run executes: a now of 1500 and a fetch time of 1200 log
        // "300".
        long currentTimeMillis = System.currentTimeMillis();
        BehaviorLogUtils.logClickWithTimestampLevel("UC-DMF-01", "20000056", "getdynamicId", this.dynamicId, "-", this.fragment.payCodeService.getDynamicOtpType(), Long.toString(currentTimeMillis - this.fragment.payCodeService.getGetDynamicIdTime()), 1);
    }
}
