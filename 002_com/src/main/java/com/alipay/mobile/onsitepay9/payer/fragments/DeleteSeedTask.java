/*
 * Deletes the OTP seed under a fixed tag when run, fetching the OTP manager once and skipping the
 * call when it is null.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;
import com.alipay.mobile.security.otp.OtpManager;

final class DeleteSeedTask implements Runnable {
    final BasicFacePayFragment fragment;
    DeleteSeedTask(BasicFacePayFragment basicFacePayFragment) {
        this.fragment = basicFacePayFragment;
    }

    public final void run() {
        OtpManager otpManager = ServiceUtil2.getOtpManager();
        if (otpManager != null) {
            otpManager.deleteSeed("osp_cm_delete_seed");
        }
    }
}
