/*
 * Background task that loads labels for a given range by calling
 * PublishedGroupingActivity_.callSuperLoadLabels off the calling thread. A throwable from the load
 * is passed to the default uncaught-exception handler.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class GroupingBackgroundTask extends BackgroundExecutor.Task {
    final String range;
    final PublishedGroupingActivity_ activity;

    GroupingBackgroundTask(PublishedGroupingActivity_ publishedGroupingActivity_, String taskId, String serial, String str) {
        // A delay of 0 runs the task as soon as the executor allows, and the serial groups it with
        // other tasks sharing that key.
        super(taskId, 0, serial);
        this.activity = publishedGroupingActivity_;
        this.range = str;
    }

    @Override
    public final void execute() {
        try {
            PublishedGroupingActivity_.callSuperLoadLabels(this.activity, this.range);
        } catch (Throwable throwable) {
            // Throwables are caught and passed on here, so the executor itself never sees them.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
