package com.alipay.android.app.assist;

import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;

/**
 * Takes the outcome of the assist app that startBiometricApp starts: the result string, success
 * or failure, is kept as MspAssistUtil's result data (getResultData) until destroyAssistApp.
 */
final class BiometricResultCallback implements PhoneCashierCallback {
    public final void onPaySuccess(PhoneCashierPaymentResult result) {
        keep(result);
    }

    public final void onPayFailed(PhoneCashierPaymentResult result) {
        keep(result);
    }

    public final void onInstallFailed() {
    }

    private static void keep(PhoneCashierPaymentResult result) {
        MspAssistUtil.resultData = (result == null || result.getResult() == null) ? "" : result.getResult();
    }
}
