/*
 * Reloads the card list on a BackgroundExecutor thread by calling the activity's loadCards.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class FundSelectCardRefreshTask extends BackgroundExecutor.Task {
    final FundSelectCardActivity_ activity;

    FundSelectCardRefreshTask(FundSelectCardActivity_ fundSelectCardActivity_, String str, String str2) {
        super(str, 0, str2);
        this.activity = fundSelectCardActivity_;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void execute() {
        try {
            this.activity.loadCards();
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
