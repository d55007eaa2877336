/*
 * Runnable that deletes the OTP seed when PayLoopCallback.deleteSeed hands it to a background
 * executor; it does nothing when no OTP manager is available.
 */
package com.alipay.mobile.onsitepay.payer;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay9.utils.AppServices;

final class DeleteSeedTask implements Runnable {
    final PayLoopCallback owner;

    DeleteSeedTask(PayLoopCallback callback) {
        this.owner = callback;
        // Never runs; keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        if (AppServices.getOtpManager() != null) {
            AppServices.getOtpManager().deleteSeed("");
        }
    }
}
