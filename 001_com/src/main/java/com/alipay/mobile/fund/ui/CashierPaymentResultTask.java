/*
 * Runnable that delivers a cashier payment result to the activity's onCashierResult, guarded so
 * that a finishing activity is left alone.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;

final class CashierPaymentResultTask implements Runnable {
    final FundTransferInActivity_ activity;
    final PhoneCashierPaymentResult result;

    CashierPaymentResultTask(FundTransferInActivity_ activity, PhoneCashierPaymentResult result) {
        this.activity = activity;
        // The result is held in this field until run is called.
        this.result = result;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // The finishing check keeps the result from driving a closing screen.
        if (!this.activity.isFinishing()) {
            this.activity.onCashierResult(this.result);
        }
    }
}
