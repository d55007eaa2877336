/*
 * Phone cashier callback used only for logging. A pay failure writes a warning naming
 * startCashierQueryLimit to the trace log, while success and install failure are ignored.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;

/**
 * callback for cashier logging
 * 
 */
final class CashierSimpleCallback implements PhoneCashierCallback {

    final FundTransferInActivity activity;

    CashierSimpleCallback(FundTransferInActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onInstallFailed() {

    }

    @Override
    public void onPayFailed(PhoneCashierPaymentResult arg0) {
        // The payment result is not inspected, so the logged line carries no result code.
        LoggerFactory.getTraceLogger().warn("fund-transfer-in", "startCashierQueryLimit onPayFailed");
    }

    @Override
    public void onPaySuccess(PhoneCashierPaymentResult arg0) {

    }

}
