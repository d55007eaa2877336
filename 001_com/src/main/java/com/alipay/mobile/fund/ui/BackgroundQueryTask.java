/*
 * Background-executor task that runs closeTradeInBackground on the held activity and passes
 * anything it throws to the default uncaught-exception handler of the current thread.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class BackgroundQueryTask extends Task {
    final FundTransferInActivity_ activity;

    BackgroundQueryTask(FundTransferInActivity_ activity, String id, String serial) {
        // The delay is zero; id and serial go to the executor's task as given.
        super(id, 0, serial);
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void execute() {
        try {
            this.activity.closeTradeInBackground();
        } catch (Throwable t) {
            // Errors are routed here so they do not escape execute.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }
}
