/*
 * Background task that runs the activity's delete-when-missing step for one pass id off the UI
 * thread.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class LoadPassInfoTask extends Task {
    final TelviLixActivity_ activity;
    final String passId;

    LoadPassInfoTask(TelviLixActivity_ telviLixActivity_, String taskId, String serial, String passId) {
        // The delay is 0, and tasks sharing the same serial value run one after another.
        super(taskId, 0, serial);
        this.activity = telviLixActivity_;
        this.passId = passId;
    }

    public final void execute() {
        try {
            TelviLixActivity_.callSuperDeletePassWhenNoExist(this.activity, this.passId);
        } catch (Throwable th) {
            // Errors are handed to the default uncaught-exception handler on the current thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
