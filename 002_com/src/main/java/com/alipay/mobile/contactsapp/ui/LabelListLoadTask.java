/*
 * Runs LabelListActivity_'s label refresh on the background executor under the given id and tag.
 */
package com.alipay.mobile.contactsapp.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

/**
 * Background task that runs the activity's stale-label refresh.
 */
final class LabelListLoadTask extends Task {
    final LabelListActivity_ activity;

    LabelListLoadTask(LabelListActivity_ activity, String id, String tag) {
        super(id, 0, tag);
        this.activity = activity;
    }

    public final void execute() {
        try {
            // A throwable from the refresh is handed to the default uncaught-exception handler, so
            // it is reported instead of being lost inside the executor.
            LabelListActivity_.runRefreshLabels(this.activity);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
