/*
 * Phone cashier callback that only logs a failure, with its result code and memo. On success it
 * logs and forwards the payment result to the activity's handleCashierResult, and an install
 * failure is ignored.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;

/**
 * callback for cashier
 * 
 */
final class CashierResultCallback implements PhoneCashierCallback {

    final FundTransferInActivity activity;

    CashierResultCallback(FundTransferInActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onInstallFailed() {
    }

    @Override
    public void onPayFailed(PhoneCashierPaymentResult aResult) {
        // Failure is only logged and the activity is not told, so nothing on screen changes.
        LoggerFactory.getTraceLogger().warn("fund-transfer-in", "cashier failed: " + aResult.getResultCode() + ",str: " + aResult.getMemo());
    }

    @Override
    public void onPaySuccess(PhoneCashierPaymentResult aResult) {
        LoggerFactory.getTraceLogger().info("fund-transfer-in", "cashier success");
        activity.handleCashierResult(aResult);
    }

}
