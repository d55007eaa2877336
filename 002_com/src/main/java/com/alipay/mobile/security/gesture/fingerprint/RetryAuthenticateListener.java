/*
 * Retry button handler for the authenticate notice dialog, which offers it for codes 205, 206 and
 * 211. It makes sure an unlocker exists, then starts a fresh doAuthenticate with a new
 * DoAuthCallback, so late results from the old attempt are ignored.
 */
package com.alipay.mobile.security.gesture.fingerprint;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.security.gesture.util.BehaviorLogger;
import com.alipay.security.mobile.api.FingerprintUnlocker;

import android.text.TextUtils;

final class RetryAuthenticateListener implements AUNoticeDialog.OnClickNegativeListener {
    final FingerPrintServiceImpl owner;

    RetryAuthenticateListener(FingerPrintServiceImpl fingerPrintServiceImpl) {
        this.owner = fingerPrintServiceImpl;
    }

    @Override // com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener
    public final void onClick() {
        // Same double-checked creation as ensureUnlocker under the instance lock; a creation error
        // is logged and leaves the unlocker null.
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
        // No unlocker means an empty user id or a failed creation, so the caller is answered
        // false.
        if (this.owner.unlocker == null) {
            LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "retry doAuthenticate current FingerprintUnlocker is null");
            this.owner.callBackAuthenticateResult(false);
            return;
        }
        LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "retry button onClick, retry doAuthenticate");
        LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "createAuthCallBack isDoRegister=false");
        if (this.owner.noticeDialog != null) {
            this.owner.noticeDialog.dismiss();
        }
        // As in setRegistering, the callback, live id, contextId and trackId are set before
        // doAuthenticate, so the new attempt's first result passes the id check; the stored
        // fingerprint auth info is passed in.
        this.owner.authCallback = new DoAuthCallback(this.owner, false);
        this.owner.state.callbackId = this.owner.authCallback.hashCode();
        this.owner.state.contextId = this.owner.activity.hashCode();
        this.owner.trackId = this.owner.userId + "_" + System.currentTimeMillis();
        BehaviorLogger.log("UC-ZW-180206-11", "authenticate", "start", "0", this.owner.trackId);
        this.owner.unlocker.doAuthenticate(this.owner.userInfo.getFingerprintAuthInfo(), this.owner.authCallback);
    }
}
