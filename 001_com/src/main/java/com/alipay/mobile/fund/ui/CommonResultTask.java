/*
 * Runnable that hands a common service result to the activity's onTransferResult, unless the
 * activity is finishing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

final class CommonResultTask implements Runnable {
    final FundTransferInActivity_ activity;
    final CommonResult result;

    CommonResultTask(FundTransferInActivity_ activity, CommonResult result) {
        this.activity = activity;
        // The result is stored as given and forwarded when run.
        this.result = result;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // The finishing check keeps the transfer result from reaching a closing screen.
        if (!this.activity.isFinishing()) {
            this.activity.onTransferResult(this.result);
        }
    }
}
