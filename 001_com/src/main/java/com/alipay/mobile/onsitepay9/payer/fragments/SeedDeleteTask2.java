/*
 * Runnable that fetches the OTP manager from AppServices once and, if one is present, asks it to
 * delete a seed; with no manager the run does nothing.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.onsitepay9.utils.AppServices;
import com.alipay.mobile.security.otp.OtpManager;

final class SeedDeleteTask2 implements Runnable {

    final BasicFacePayFragment fragment;

    SeedDeleteTask2(BasicFacePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        OtpManager otpManager = AppServices.getOtpManager();
        if(otpManager != null){
            otpManager.deleteSeed("");
        }
    }
}
