/*
 * Runnable that calls the income-list activity's hideList, skipping the call when the activity is
 * already finishing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class HideListTask implements Runnable {
    final FundIncomeListActivity_ activity;

    HideListTask(FundIncomeListActivity_ fundIncomeListActivity_) {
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
