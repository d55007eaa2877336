/*
 * When run, asks the OTP manager from AppServices to delete its seed and then shows a "seed
 * deleted" toast through the micro application context.
 */
package com.alipay.mobile.onsitepay.payer;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.onsitepay9.utils.AppServices;

final class DeleteSeedRunnable implements Runnable {
    final FacePayerApp app;

    DeleteSeedRunnable(FacePayerApp facePayerApp) {
        this.app = facePayerApp;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        AppServices.getOtpManager().deleteSeed("");
        // The toast follows deleteSeed on the same thread, so it shows only if that call returns
        // without throwing.
        AlipayApplication.getInstance().getMicroApplicationContext()
                .Toast("seed deleted", 0);

    }

}
