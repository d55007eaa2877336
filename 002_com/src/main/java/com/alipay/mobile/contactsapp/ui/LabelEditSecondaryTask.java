/*
 * Background executor task that runs the label delete of LabelEditActivity_ under a given task id
 * and tag.
 */
package com.alipay.mobile.contactsapp.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class LabelEditSecondaryTask extends Task {
    final LabelEditActivity_ activity;

    LabelEditSecondaryTask(LabelEditActivity_ activity, String id, String tag) {
        super(id, 0, tag);
        this.activity = activity;
    }

    public final void execute() {
        // A throwable from the delete goes to the thread's default uncaught-exception handler, so
        // it is reported rather than lost inside the executor.
        try {
            LabelEditActivity_.runDeleteLabel(this.activity);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
