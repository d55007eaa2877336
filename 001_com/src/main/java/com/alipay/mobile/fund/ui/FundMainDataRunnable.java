package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.activityadapter.FundMainDataModel;

/**
 * Carries a model and two flags fixed at construction. They are given to initContentView in this
 * order, unless the activity is finishing.
 */
final class FundMainDataRunnable implements Runnable {
    final FamilyAccountFundMainActivity_ activity;
    final FundMainDataModel model;
    final boolean refreshData;
    final boolean showProgress;

    FundMainDataRunnable(FamilyAccountFundMainActivity_ activity, FundMainDataModel model, boolean refreshData, boolean showProgress) {
        this.activity = activity;
        this.model = model;
        this.refreshData = refreshData;
        this.showProgress = showProgress;
        // Never runs; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.initContentView(model, refreshData, showProgress);
        }
    }
}
