/*
 * Deletes the OTP seed under a fixed tag when run, doing nothing if ServiceUtil2 has no OTP
 * manager.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

final class DeleteSeedRunnable implements Runnable {
    final BaseTabFacePayFragment fragment;
    DeleteSeedRunnable(BaseTabFacePayFragment fragment2) {
        this.fragment = fragment2;
    }

    public final void run() {
        if (ServiceUtil2.getOtpManager() != null) {
            ServiceUtil2.getOtpManager().deleteSeed("osp_cm_delete_seed");
        }
    }
}
