package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Gives first and second, in that order, to updateOperateButtons. Nothing happens if the activity is
 * finishing when this runs.
 */
final class ShowTwoValuesRunnable implements Runnable {
    final FamilyAccountFundMainActivity_ activity;
    final String first;
    final String second;

    ShowTwoValuesRunnable(FamilyAccountFundMainActivity_ activity, String first, String second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        // Never runs; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.updateOperateButtons(first, second);
        }
    }
}
