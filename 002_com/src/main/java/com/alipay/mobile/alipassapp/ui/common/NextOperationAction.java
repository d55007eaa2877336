/*
 * Turns phone-cashier outcomes into NextOperationRunnable calls. A success with result code 9000
 * yields the token extracted from the memo plus the stored account id, and every other outcome
 * calls onFailure.
 */
package com.alipay.mobile.alipassapp.ui.common;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;

public final class NextOperationAction implements PhoneCashierCallback {
    final NextOperationRunnable runnable;
    final String accountId;

    public NextOperationAction(NextOperationRunnable nextOperationRunnable, String accountId2) {
        this.runnable = nextOperationRunnable;
        this.accountId = accountId2;
    }

    /**
     * An install failure also tells the user through a toast before failure is reported.
     */
    public final void onInstallFailed() {
        LoggerFactory.getTraceLogger().warn("PhoneCashierAuthUtil", "onInstallFailed");
        PassUtils.showToast(R.string.business_can_not_use);
        this.runnable.onFailure();
    }

    public final void onPayFailed(PhoneCashierPaymentResult phoneCashierPaymentResult) {
        LoggerFactory.getTraceLogger().warn("PhoneCashierAuthUtil", "onPayFailed");
        // A null result is still reported to the runnable as a failure.
        this.runnable.onFailure();
    }

    /**
     * A code other than 9000, say 4000, goes to onFailure even though the cashier called
     * onPaySuccess.
     */
    public final void onPaySuccess(PhoneCashierPaymentResult phoneCashierPaymentResult) {
        // 9000 is the cashier's success code
        if (phoneCashierPaymentResult.getResultCode() == 9000) {
            // The account id given at construction is passed back unchanged alongside the
            // extracted token.
            this.runnable.onSuccess(TokenExtractor.extractToken(phoneCashierPaymentResult.getMemo()), this.accountId);
        } else {
            this.runnable.onFailure();
        }
    }
}
