/*
 * Handles the outcome of a cashier password check started for the config service. An install
 * failure, a payment failure and any unsuccessful result all report onFailed(1) to the service's
 * current callback. A successful result stores the token parsed from the memo as verifyId and
 * starts an asynchronous upload that turns the switch on. The callback is read from the service
 * each time, so it is whatever the service holds when the outcome arrives.
 */
package com.alipay.mobile.onsitepayservice;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;

final class OnsitepayConfigPayCallback implements PhoneCashierCallback {
    final OnsitepayConfigServiceImpl configService;

    OnsitepayConfigPayCallback(OnsitepayConfigServiceImpl config) {
        this.configService = config;
        // never runs; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onInstallFailed() {
        LoggerFactory.getTraceLogger().debug("OnsitepayConfigService", "check password failed");
        if (configService.callback != null) {
            configService.callback.onFailed(1);
        }
    }

    @Override
    public final void onPayFailed(PhoneCashierPaymentResult result) {
        LoggerFactory.getTraceLogger().debug("OnsitepayConfigService", "verify password failed");
        if (configService.callback != null) {
            configService.callback.onFailed(1);
        }
    }

    public final void onPaySuccess(PhoneCashierPaymentResult result) {
        // Only result code 9000 counts as success. A null result or any other code reports
        // onFailed(1) if a callback is set, and returns without uploading.
        if (result == null || result.getResultCode() != 9000) {
            if (configService.callback != null) {
                configService.callback.onFailed(1);
                return;
            }
            return;
        }

        // verifyId may end up null. Only its nullness is logged, and the switch upload starts
        // either way.
        configService.verifyId = OnsitepayConfigServiceImpl.parseTokenFromMemo(result.getMemo());
        LoggerFactory.getTraceLogger().debug("OnsitepayConfigService",
                "parseTokenFromMemo: token is null("
                        + (configService.verifyId == null)
                        + ")");
        LoggerFactory.getTraceLogger().debug("OnsitepayConfigService", "verify password success");
        configService.uploadSwitchAsync(true);
    }
}
