/*
 * Runnable delivering a phone cashier payment result to the activity's onCashierResult. It is
 * skipped when the activity is already finishing, so the result is not applied to a closing
 * screen.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;

final class CashierResultRunnable implements Runnable {

    final FundTransferInActivity_ activity;

    final PhoneCashierPaymentResult result;

    CashierResultRunnable(FundTransferInActivity_ activity, PhoneCashierPaymentResult aResult) {
        this.activity = activity;
        this.result = aResult;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.onCashierResult(result);
        }
    }
}
