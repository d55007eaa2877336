/*
 * Runnable that starts fingerprint authentication for its owning service. It ends the flow through
 * finishAuthenticate when the activity is gone or no unlocker can be obtained. Otherwise it clears
 * the registering flag and passes the user's stored auth info and the owner's authCallback to the
 * unlocker.
 */
package com.alipay.mobile.security.gesture.fingerprint;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class AuthenticateTask implements Runnable {
    final FingerPrintServiceImpl owner;

    AuthenticateTask(FingerPrintServiceImpl fingerPrintService) {
        this.owner = fingerPrintService;
    }

    @Override
    public final void run() {
        if (this.owner.isActivityGone()) {
            FingerPrintServiceImpl.finishAuthenticate(this.owner);
            return;
        }
        // ensureUnlocker can leave unlocker null, so the field is checked right after the call.
        FingerPrintServiceImpl.ensureUnlocker(this.owner);
        if (this.owner.unlocker == null) {
            LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "startAuthenticate current FingerprintUnlocker is null");
            FingerPrintServiceImpl.finishAuthenticate(this.owner);
            return;
        }
        // RegisterFingerprintTask sets this flag to true before giving the same authCallback to
        // doRegister. Here it is set to false before authentication starts.
        FingerPrintServiceImpl.setRegistering(this.owner, false);
        LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "startAuthenticate authInfo=" + this.owner.userInfo.getFingerprintAuthInfo());
        this.owner.unlocker.doAuthenticate(this.owner.userInfo.getFingerprintAuthInfo(), this.owner.authCallback);
    }
}
