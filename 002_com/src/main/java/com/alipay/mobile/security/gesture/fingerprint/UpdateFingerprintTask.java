/*
 * Runnable that asks the unlocker to refresh the fingerprint base from the user's current auth
 * info and stores the returned auth info. It replaces the owner's user info with a fresh copy from
 * AuthService, sets the new auth info on it and saves it through AccountService. Nothing is stored
 * when there is no unlocker or the result is empty.
 */
package com.alipay.mobile.security.gesture.fingerprint;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.security.gesture.util.BehaviorLogger;

final class UpdateFingerprintTask implements Runnable {
    final FingerPrintServiceImpl owner;

    UpdateFingerprintTask(FingerPrintServiceImpl fingerPrintService) {
        this.owner = fingerPrintService;
    }

    @Override
    public final void run() {
        FingerPrintServiceImpl.ensureUnlocker(this.owner);
        if (this.owner.unlocker == null) {
            LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl",
                    "updateFingerprintBase current FingerprintUnlocker is null");
        } else {
            LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl",
                    "updateFingerprintBase preAuthInfo=" + this.owner.userInfo.getFingerprintAuthInfo());
            // The current auth info goes in, and the unlocker returns the updated value.
            String endAuthInfo = this.owner.unlocker.updateFingerprintBase(this.owner.userInfo.getFingerprintAuthInfo());
            LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl",
                    "updateFingerprintBase endAuthInfo=" + endAuthInfo);
            // A null or empty result leaves the stored user info unchanged.
            if (!TextUtils.isEmpty(endAuthInfo)) {
                AuthService service = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(AuthService.class.getName());
                // If the service or its user info is missing, the new auth info is dropped.
                if (!(service == null || service.getUserInfo() == null)) {
                    // The owner's user info is replaced before the new auth info is set. This
                    // happens even when AccountService is unavailable below, so the owner holds
                    // the updated value in memory either way.
                    this.owner.userInfo = service.getUserInfo();
                    this.owner.userInfo.setFingerprintAuthInfo(endAuthInfo);
                    AccountService accountService = (AccountService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(AccountService.class.getName());
                    if (accountService != null) {
                        // The behaviour log is written only after the user record has been passed
                        // to updateUserGesture.
                        accountService.updateUserGesture(this.owner.userInfo);
                        BehaviorLogger.log("UC-ZW-180206-09", "updateFingerprintBase", null, null, null);
                    }
                }
            }
        }
    }
}
