/*
 * Logs one behaviour event for the dynamic id captured at construction. The event carries the OTP
 * type and the time since the service recorded fetching the id.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;

final class DynamicIdReportTask implements Runnable {
    final String dynamicId;
    final BarcodePayLiteFragment fragment;

    DynamicIdReportTask(BarcodePayLiteFragment fragment, String dynamicId) {
        this.fragment = fragment;
        this.dynamicId = dynamicId;
    }

    public final void run() {
        // The elapsed value is now minus getGetDynamicIdTime, in milliseconds. For example, now
        // 10000 and a stored time of 8500 send the string "1500".
        Long now = Long.valueOf(System.currentTimeMillis());
        BehaviorLogUtils.logClickWithTimestampLevel("UC-DMF-01", "20000992", "getdynamicId", this.dynamicId, "-", this.fragment.payCodeService.getDynamicOtpType(), Long.toString(now.longValue() - this.fragment.payCodeService.getGetDynamicIdTime()), 1);
    }
}
