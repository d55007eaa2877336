/*
 * Posted work that calls the accessor access$4900 on the activity, but only if the activity is not
 * finishing when run() executes; otherwise nothing happens.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class FundMainLoadRunnable implements Runnable {
    final FamilyAccountFundMainActivity_ activity;

    FundMainLoadRunnable(FamilyAccountFundMainActivity_ activity) {
        this.activity = activity;
        // Never runs; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
        return;
    }
    @Override
    public void run() {
        if (!activity.isFinishing()) {
            FamilyAccountFundMainActivity_.access$4900(activity);
        }
        return;
    }
}
