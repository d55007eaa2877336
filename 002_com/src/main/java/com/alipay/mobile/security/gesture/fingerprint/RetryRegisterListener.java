/*
 * Retry button handler for the register notice dialog, reached for codes 206 and 211 because 205
 * sets no message on that path. It makes sure an unlocker exists, then restarts doRegister with a
 * new DoAuthCallback whose hashCode replaces the live id, so late results from the failed attempt
 * are ignored.
 */
package com.alipay.mobile.security.gesture.fingerprint;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.security.gesture.util.BehaviorLogger;
import com.alipay.security.mobile.api.FingerprintUnlocker;

import android.text.TextUtils;

final class RetryRegisterListener implements AUNoticeDialog.OnClickPositiveListener {
    final FingerPrintServiceImpl owner;

    RetryRegisterListener(FingerPrintServiceImpl fingerPrintServiceImpl) {
        this.owner = fingerPrintServiceImpl;
    }

    @Override // com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener
    public final void onClick() {
        // Double-checked creation under the instance lock, as in ensureUnlocker; an exception is
        // logged and leaves the unlocker null.
        if (this.owner.unlocker == null && !TextUtils.isEmpty(this.owner.userId)) {
            synchronized (FingerPrintServiceImpl.instance) {
                if (this.owner.unlocker == null && !TextUtils.isEmpty(this.owner.userId)) {
                    try {
                        LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "FingerprintUnlocker create start");
                        this.owner.unlocker = FingerprintUnlocker.create(this.owner.appContext, this.owner.userId);
                        LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "FingerprintUnlocker create end");
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().error("FingerPrintServiceImpl", e);
                    }
                }
            }
        }
        // No unlocker means an empty user id or a failed creation; registration then ends with
        // false.
        if (this.owner.unlocker == null) {
            LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "retry doRegister current FingerprintUnlocker is null");
            this.owner.callBackRegisterResult(false);
            return;
        }
        LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "retry button onClick, retry doRegister");
        LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "createAuthCallBack isDoRegister=true");
        if (this.owner.noticeDialog != null) {
            this.owner.noticeDialog.dismiss();
        }
        // The id, contextId and trackId are set before doRegister, so the first result of the new
        // attempt passes the id check.
        this.owner.authCallback = new DoAuthCallback(this.owner, true);
        this.owner.state.callbackId = this.owner.authCallback.hashCode();
        this.owner.state.contextId = this.owner.activity.hashCode();
        this.owner.trackId = this.owner.userId + "_" + System.currentTimeMillis();
        BehaviorLogger.log("UC-ZW-180206-10", "register", "start", "0", this.owner.trackId);
        // Unlike the authenticate retry, the progress dialog is shown before doRegister starts.
        this.owner.activity.showProgressDialog(null, false, null);
        this.owner.unlocker.doRegister(this.owner.authCallback);
    }
}
