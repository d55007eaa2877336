/*
 * Cashier callback that reacts only to payment failure, by writing a warning to the trace log; the
 * success and install-failure callbacks have empty bodies.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;

final class CashierLogCallback implements PhoneCashierCallback {
    final FundTransferInActivity activity;

    CashierLogCallback(FundTransferInActivity activity) {
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Success calls no activity method and logs nothing.
     */
    public final void onPaySuccess(PhoneCashierPaymentResult result) {
    }

    @Override
    public final void onPayFailed(PhoneCashierPaymentResult result) {
        // Only the fact of failure is logged, not the result's code or memo.
        LoggerFactory.getTraceLogger().warn("fund-transfer-in", "startCashierQueryLimit onPayFailed");
    }

    public final void onInstallFailed() {
    }
}
