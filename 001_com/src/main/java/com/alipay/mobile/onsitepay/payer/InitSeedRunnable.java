/*
 * When run, has the OTP manager from AppServices initialise its seed, then shows a "seed inited"
 * toast through the micro application context.
 */
package com.alipay.mobile.onsitepay.payer;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.onsitepay9.utils.AppServices;

final class InitSeedRunnable implements Runnable {
    final FacePayerApp app;

    InitSeedRunnable(FacePayerApp facePayerApp) {
        this.app = facePayerApp;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        AppServices.getOtpManager().initSeed();
        // The toast follows initSeed on the same thread, so it appears only after that call
        // returns without throwing.
        AlipayApplication.getInstance().getMicroApplicationContext()
                .Toast("seed inited", 0);
    }

}
