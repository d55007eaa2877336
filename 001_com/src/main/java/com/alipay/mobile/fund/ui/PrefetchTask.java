/*
 * Background-executor task that calls the main activity's scheduleRefresh on a worker thread. Any
 * throwable is reported to the default uncaught exception handler.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class PrefetchTask extends BackgroundExecutor.Task {
    final FundMainNewActivity_ activity;

    PrefetchTask(FundMainNewActivity_ fundMainNewActivity_, String str, String str2) {
        // A delay of 500 ms is passed to the executor, so the call runs about half a second after
        // the task is submitted.
        super(str, 500, str2);
        this.activity = fundMainNewActivity_;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void execute() {
        try {
            this.activity.scheduleRefresh();
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
