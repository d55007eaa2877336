/*
 * Handles the single button shown when a register notice dialog offers no retry: a click logs the
 * press and answers the register callback with false, ending registration like the negative button
 * does.
 */
package com.alipay.mobile.security.gesture.fingerprint;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class CancelRegisterPositiveListener implements AUNoticeDialog.OnClickPositiveListener {
    final FingerPrintServiceImpl owner;

    CancelRegisterPositiveListener(FingerPrintServiceImpl fingerPrintServiceImpl) {
        this.owner = fingerPrintServiceImpl;
    }

    @Override // com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener
    public final void onClick() {
        LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "cancel button onClick");
        this.owner.callBackRegisterResult(false);
    }
}
