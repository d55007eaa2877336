package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Runs the activity's hideList() on the UI thread, unless the activity is finishing.
 */
final class IncomeListRefreshTask implements Runnable {
    final FundIncomeListActivity_ activity;

    IncomeListRefreshTask(FundIncomeListActivity_ fundIncomeListActivity_) {
        this.activity = fundIncomeListActivity_;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            this.activity.hideList();
        }
    }
}
