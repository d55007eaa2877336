/*
 * Cashier callback that logs each outcome and, only on success, hands the payment result straight
 * to the activity's onCashierResult.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;

final class CashierResultCallback implements PhoneCashierCallback {
    final FundTransferInActivity activity;

    CashierResultCallback(FundTransferInActivity activity) {
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Success is logged first; the activity is then called directly, without the isFinishing guard
     * used by the posted tasks.
     */
    public final void onPaySuccess(PhoneCashierPaymentResult result) {
        LoggerFactory.getTraceLogger().info("fund-transfer-in", "cashier success");
        this.activity.onCashierResult(result);
    }

    @Override
    public final void onPayFailed(PhoneCashierPaymentResult result) {
        // Failure leaves the activity untouched; code and memo go to the warning log, e.g.
        // "cashier failed: 12,str: memo".
        LoggerFactory.getTraceLogger().warn("fund-transfer-in", "cashier failed: " + result.getResultCode() + ",str: " + result.getMemo());
    }

    public final void onInstallFailed() {
    }
}
