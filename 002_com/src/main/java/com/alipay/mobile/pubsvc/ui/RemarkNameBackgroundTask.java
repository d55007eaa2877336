/*
 * Background executor task, created with no delay, that runs PubSetRemarkNameActivity_'s
 * superclass remark-name save.
 */
package com.alipay.mobile.pubsvc.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class RemarkNameBackgroundTask extends BackgroundExecutor.Task {
    final PubSetRemarkNameActivity_ activity;

    RemarkNameBackgroundTask(PubSetRemarkNameActivity_ activity, String id, String tag) {
        super(id, 0, tag);
        this.activity = activity;
    }

    @Override
    public final void execute() {
        try {
            PubSetRemarkNameActivity_.callSuperSaveRemarkName(this.activity);
        } catch (Throwable th) {
            // Any throwable is passed to the default uncaught exception handler with the current
            // thread, rather than stopping inside the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
