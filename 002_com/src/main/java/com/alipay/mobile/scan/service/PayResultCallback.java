/*
 * Cashier callback for a payment started from a scan: failures are logged, and a failed payment
 * also calls ScanUtils.goBill2. On success the raw result string goes to CodeHandler.onPayResult
 * unless remote config turns that off.
 */
package com.alipay.mobile.scan.service;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.scan.util.ScanUtils;

final class PayResultCallback implements PhoneCashierCallback {
    @Override
    public void onInstallFailed() {
        Logger.d("CodeHandler", "Mspay pay failed: " + System.currentTimeMillis());
    }

    @Override
    public void onPayFailed(PhoneCashierPaymentResult phoneCashierPaymentResult) {
        Logger.d("CodeHandler", "Mspay pay failed: " + System.currentTimeMillis());
        ScanUtils.goBill2();
    }

    @Override
    public void onPaySuccess(PhoneCashierPaymentResult phoneCashierPaymentResult) {
        Logger.d("CodeHandler", "Mspay pay successfully: " + System.currentTimeMillis());
        String paySuccessFlag = null;
        // The config service is looked up on each success; if it is absent the flag stays null and
        // the result is still forwarded.
        ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(ConfigService.class.getName());
        if (configService != null) {
            paySuccessFlag = configService.getConfig("scan_jump_pay_success");
        }
        // Only the exact string "true" suppresses forwarding: "TRUE", "1" or a missing key all let
        // CodeHandler.onPayResult run, while a null payment result is always skipped.
        if (phoneCashierPaymentResult != null && !"true".equals(paySuccessFlag)) {
            CodeHandler.onPayResult(phoneCashierPaymentResult.getOriginalString());
        }
    }
}
