package com.alipay.mobile.security.gesture.fingerprint;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Login-password button on the authentication dialog. Fingerprint did not pass, so the
 * authenticate callback is answered false and the caller turns to its password check.
 */
final class CloseButtonClickListener implements AUNoticeDialog.OnClickPositiveListener {
    final FingerPrintServiceImpl owner;

    CloseButtonClickListener(FingerPrintServiceImpl fingerPrintServiceImpl) {
        this.owner = fingerPrintServiceImpl;
    }

    @Override // com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener
    public final void onClick() {
        LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "login password button onClick");
        this.owner.callBackAuthenticateResult(false);
    }
}
