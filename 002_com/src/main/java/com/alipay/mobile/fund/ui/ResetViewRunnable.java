/*
 * Runnable that re-enables the activity's confirm control through enableConfirm, unless the
 * activity is already finishing, so the call is never made on a closing screen.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class ResetViewRunnable implements Runnable {

    final FundTransferInActivity_ activity;

    ResetViewRunnable(FundTransferInActivity_ activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.enableConfirm();
        }
    }
}
