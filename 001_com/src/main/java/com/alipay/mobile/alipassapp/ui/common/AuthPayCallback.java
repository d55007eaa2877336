/*
 * Adapts cashier callbacks into the two outcomes of AuthResultListener. Install and payment
 * failures, a result code other than 9000, and a memo that yields no token all report
 * onAuthFailed. Only a 9000 result whose memo yields a non-empty token reports onAuthSuccess,
 * paired with the userId given at construction.
 */
package com.alipay.mobile.alipassapp.ui.common;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;

public final class AuthPayCallback implements PhoneCashierCallback {
    final AuthResultListener callback;
    final String userId;


    public AuthPayCallback(AuthResultListener callback, final String userId) {
        super();
        this.callback = callback;
        this.userId = userId;
    }


    /**
     * An install failure also shows a toast before the listener hears of it.
     */
    public final void onInstallFailed() {
        LoggerFactory.getTraceLogger().warn("PhoneCashierAuthUtil", "onInstallFailed");
        PassUtils.showToast(R.string.business_can_not_use);
        callback.onAuthFailed();
    }


    @Override
    public final void onPayFailed(PhoneCashierPaymentResult result) {
        LoggerFactory.getTraceLogger().warn("PhoneCashierAuthUtil", "onPayFailed");
        // A null result is reported as a failure too.
        callback.onAuthFailed();
    }


    public final void onPaySuccess(PhoneCashierPaymentResult result) {
        // Only code 9000 goes on to token parsing; every other code is a failure.
        if (result.getResultCode() == 9000) {
            //支付成功，检验memo
            String memo = result.getMemo();
            // The token may be null or "" here, and then failure is reported.
            final String token = AuthTokenParser.parseToken(memo);
            if (token == null || token.isEmpty()) {
                callback.onAuthFailed();
                return;
            }
                callback.onAuthSuccess(token, userId);
        } else {
            callback.onAuthFailed();
        }
    }
}
