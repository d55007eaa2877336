package com.alipay.mobile.security.gesture.fingerprint;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Cancel button on the authentication dialog for a code outside retryCodes. It answers the
 * authenticate callback false, which does nothing if it was already answered.
 */
final class CancelAuthenticateListener implements AUNoticeDialog.OnClickNegativeListener {
    final FingerPrintServiceImpl owner;

    CancelAuthenticateListener(FingerPrintServiceImpl fingerPrintServiceImpl) {
        this.owner = fingerPrintServiceImpl;
    }

    @Override // com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener
    public final void onClick() {
        LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "cancel button onClick");
        this.owner.callBackAuthenticateResult(false);
    }
}
