package com.alipay.mobile.socialtimelinesdk.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Background task for ShareFeedActivity_.callSuperPrepareAndSend, run one at a time with other tasks that
 * share its serial.
 */
final class ShareFeedTaskOne extends BackgroundExecutor.Task {
    final ShareFeedActivity_ activity;

    ShareFeedTaskOne(ShareFeedActivity_ activity, String id, String serial) {
        super(id, 0, serial);
        this.activity = activity;
    }

    @Override
    public final void execute() {
        try {
            // Kept as a separate task from ShareFeedTaskOne so the two access calls run
            // independently.
            ShareFeedActivity_.callSuperPrepareAndSend(this.activity);
        } catch (Throwable e) {
            // Rethrown to the default handler so a failure is not lost inside the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

    }
}
