/*
 * Runnable that has the app's OTP manager delete a seed, doing nothing when AppServices returns no
 * manager.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.onsitepay9.utils.AppServices;

final class SeedDeleteTask implements Runnable {

    final BaseTabFacePayFragment fragment;

    SeedDeleteTask(BaseTabFacePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (AppServices.getOtpManager() != null) {
            AppServices.getOtpManager().deleteSeed("");
        }
    }
}
