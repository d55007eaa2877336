package com.alipay.mobile.fund.ui;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.card.NewExpressCardCallback;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Runs the activity's openExpressCard call as a BackgroundExecutor task, with the bundle and
 * callback captured at construction.
 */
final class FundSelectCardLoadTask extends BackgroundExecutor.Task {
    final FundSelectCardActivity_ activity;
    final Bundle bundle;
    final NewExpressCardCallback callback;

    FundSelectCardLoadTask(FundSelectCardActivity_ fundSelectCardActivity_, String str, String str2, Bundle bundle, NewExpressCardCallback newExpressCardCallback) {
        // Both strings go to the Task constructor unchanged, with a fixed 0 between them.
        super(str, 0, str2);
        this.activity = fundSelectCardActivity_;
        this.bundle = bundle;
        this.callback = newExpressCardCallback;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void execute() {
        try {
            this.activity.openExpressCard(this.bundle, this.callback);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
