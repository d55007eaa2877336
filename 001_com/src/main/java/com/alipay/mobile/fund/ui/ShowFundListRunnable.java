package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

/**
 * Gives list to FamilyAccountFundMainActivity_.updateProfitChart, but only if the activity is not
 * finishing when this runs.
 */
final class ShowFundListRunnable implements Runnable {
    final FamilyAccountFundMainActivity_ activity;
    final List list;

    ShowFundListRunnable(FamilyAccountFundMainActivity_ activity, List list) {
        this.activity = activity;
        this.list = list;
        // Never runs; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.updateProfitChart(list);
        }
    }
}
