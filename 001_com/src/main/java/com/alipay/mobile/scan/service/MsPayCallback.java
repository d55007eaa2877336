/*
 * Receives the cashier's outcome for a payment that CodeHandler.msPayHandle started. A failed
 * payment opens a page through ScanUtils.goBill2. A successful one hands the raw result string to
 * CodeHandler.onPayResult, unless the config value scan_jump_pay_success is "true".
 */
package com.alipay.mobile.scan.service;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.mobile.scan.util.ScanUtils;

/**
 * PhoneCashierCallback.
 */
  final class MsPayCallback implements PhoneCashierCallback {

    MsPayCallback() {
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Logs and does nothing else, so no page is opened when the install fails.
     */
    public final void onInstallFailed() {
        ScanLogger.debug2(CodeHandler.TAG, "Mspay pay failed: " + System.currentTimeMillis());
    }

    @Override
    public final void onPayFailed(PhoneCashierPaymentResult result) {
        ScanLogger.debug2(CodeHandler.TAG, "Mspay pay failed: " + System.currentTimeMillis());
        ScanUtils.goBill2();
    }

    public final void onPaySuccess(PhoneCashierPaymentResult result) {
        ScanLogger.debug2(CodeHandler.TAG, "Mspay pay successfully: " +
                System.currentTimeMillis());
        String jump = null;
        ConfigService configService = (ConfigService) AlipayApplication.getInstance()
                .getMicroApplicationContext()
                .getExtServiceByInterface(ConfigService.class.getName());
        // With no ConfigService, jump stays null, which counts the same as the switch being off.
        if (configService != null ) {
            jump = configService.getConfig("scan_jump_pay_success");
        }

        // Any value other than exactly "true" lets the result handling run, and a null result
        // skips it. "TRUE" therefore does not suppress it, because equals is case-sensitive.
        if (result != null && ! ( "true".equals(jump) ) ) {
            CodeHandler.onPayResult(result.getOriginalString());
        }
    }

}
