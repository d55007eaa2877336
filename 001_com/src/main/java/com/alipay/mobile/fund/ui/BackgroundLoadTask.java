/*
 * Background-executor task that runs the main activity's registerAndLoadAd on a worker thread.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class BackgroundLoadTask extends BackgroundExecutor.Task {
    final FundMainNewActivity_ activity;

    BackgroundLoadTask(FundMainNewActivity_ fundMainNewActivity_, String str, String str2) {
        // The id and serial strings pass through with a delay of 0, so the task may run at once.
        super(str, 0, str2);
        this.activity = fundMainNewActivity_;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void execute() {
        try {
            this.activity.registerAndLoadAd();
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
