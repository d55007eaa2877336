/*
 * Runnable that passes a transfer CommonResult to the activity's onTransferResult. It does nothing
 * if the activity is finishing, so a late result cannot act on a closing screen.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

final class CommonResultRunnable implements Runnable {

    final FundTransferInActivity_ activity;

    final CommonResult            result;

    CommonResultRunnable(FundTransferInActivity_ activity, CommonResult aResult) {
        this.activity = activity;
        this.result = aResult;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.onTransferResult(result);
        }
    }
}
