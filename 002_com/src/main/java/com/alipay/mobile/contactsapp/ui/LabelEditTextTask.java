/*
 * Background executor task that saves a new label from the text given at construction, using
 * LabelEditActivity_ and a given task id and tag.
 */
package com.alipay.mobile.contactsapp.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class LabelEditTextTask extends Task {
    final LabelEditActivity_ activity;
    final String text;

    LabelEditTextTask(LabelEditActivity_ activity, String id, String tag, String text) {
        super(id, 0, tag);
        this.activity = activity;
        this.text = text;
    }

    public final void execute() {
        // The text is fixed when the task is built. A throwable from the save goes to the default
        // uncaught-exception handler, so it is reported rather than lost.
        try {
            LabelEditActivity_.runSaveNewLabel(this.activity, this.text);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
