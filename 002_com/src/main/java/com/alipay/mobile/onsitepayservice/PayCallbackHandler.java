/*
 * Receives the results of the phone cashier password check for OnsitepayConfigServiceImpl. Install
 * failures, pay failures and any success whose result code is not 9000 report onFailed(1) to the
 * service callback, if one is set. A success with code 9000 stores the token parsed from the memo
 * in the service's verifyId and starts uploadSwitchAsync(true).
 */
package com.alipay.mobile.onsitepayservice;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;

final class PayCallbackHandler implements PhoneCashierCallback {
    final OnsitepayConfigServiceImpl service;

    PayCallbackHandler(OnsitepayConfigServiceImpl onsitepayConfigServiceImpl) {
        this.service = onsitepayConfigServiceImpl;
    }

    public final void onInstallFailed() {
        LoggerFactory.getTraceLogger().debug("OnsitepayConfigService", "check password failed");
        if (this.service.callback != null) {
            this.service.callback.onFailed(1);
        }
    }

    public final void onPayFailed(PhoneCashierPaymentResult paymentResult) {
        LoggerFactory.getTraceLogger().debug("OnsitepayConfigService", "verify password failed");
        if (this.service.callback != null) {
            this.service.callback.onFailed(1);
        }
    }

    public final void onPaySuccess(PhoneCashierPaymentResult paymentResult) {
        // A null result is treated like a failed code, with the same onFailed(1).
        if (paymentResult == null || paymentResult.getResultCode() != 9000) {
            if (this.service.callback != null) {
                this.service.callback.onFailed(1);
            }
            return;
        }
        // The token may be null; the upload still starts, and the log line records whether it was
        // null.
        this.service.verifyId = OnsitepayConfigServiceImpl.parseTokenFromMemo(paymentResult.getMemo());
        TraceLogger logger = LoggerFactory.getTraceLogger();
        String str = "OnsitepayConfigService";
        StringBuilder append = new StringBuilder("parseTokenFromMemo: token is null(").append(this.service.verifyId == null);
        append.append(")");
        logger.debug(str, append.toString());
        LoggerFactory.getTraceLogger().debug("OnsitepayConfigService", "verify password success");
        // onSuccess is not called here, only when the upload chain reports its result.
        this.service.uploadSwitchAsync(true);
    }
}
