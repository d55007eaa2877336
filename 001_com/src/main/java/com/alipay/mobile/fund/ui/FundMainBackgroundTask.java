/*
 * Background task that runs the activity's ad query through BackgroundExecutor under the given id
 * and serial, with a delay of 0.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class FundMainBackgroundTask extends BackgroundExecutor.Task {
    final FamilyAccountFundMainActivity_ activity;

    FundMainBackgroundTask(FamilyAccountFundMainActivity_ activity, String id, String serial) {
        super(id, 0, serial);
        this.activity = activity;
        // Never runs; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    public void execute() {
        try {
            activity.queryAdInfo();
            return;
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
