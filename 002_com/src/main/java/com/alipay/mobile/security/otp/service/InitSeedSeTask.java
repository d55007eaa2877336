/*
 * Asks the safe-token component whether the token for the current user and tid already exists, and
 * requests a fresh seed from the server only when it does not. checkTidChanged runs first so that
 * the tid read next reflects any change. Any exception is logged and swallowed, so run() never
 * throws.
 */
package com.alipay.mobile.security.otp.service;

import android.content.ContextWrapper;

import com.alibaba.wireless.security.open.SecurityGuardManager;

final class InitSeedSeTask implements Runnable {
    final OtpManagerImpl_SE manager;

    InitSeedSeTask(OtpManagerImpl_SE otpManagerImpl_SE) {
        this.manager = otpManagerImpl_SE;
    }

    public final void run() {
        try {
            this.manager.logMessage("initSeed");
            this.manager.checkTidChanged();
            String tid = this.manager.getTid();
            String userId = this.manager.getUserId();
            String token = this.manager.getToken(userId, tid);
            if (!SecurityGuardManager.getInstance(new ContextWrapper(this.manager.mContext)).getSafeTokenComp().isTokenExisted(token)) {
                this.manager.requestSeed(tid);
            }
        } catch (Exception e) {
            this.manager.logMessage(e + "");
        }
    }
}
