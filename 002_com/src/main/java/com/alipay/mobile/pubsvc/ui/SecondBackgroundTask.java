/*
 * Executor task that runs the activity's second background job through
 * callSuperSecondBackgroundTask, with the given id and tag and a delay of 0.
 */
package com.alipay.mobile.pubsvc.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class SecondBackgroundTask extends BackgroundExecutor.Task {

    final FunctionSettingActivity_ activity;

    SecondBackgroundTask(FunctionSettingActivity_ a, String id, String tag) {
        super(id, 0, tag);
        activity = a;
    }

    @Override
    public final void execute() {
        try {
            FunctionSettingActivity_.callSuperSecondBackgroundTask(activity);
        } catch (Throwable throwable) {
            // A Throwable from that job goes to the default uncaught handler for the current
            // thread, as if it had escaped that thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
