/*
 * Inner task scheduled by GroupMultiSelectCursorTask. It reads the fragment and cursor from that
 * parent task and passes them to GroupMultiSelectFragment_.callSuperCloseCursor.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class GroupMultiSelectCursorSubTask extends Task {
    final GroupMultiSelectCursorTask parentTask;

    GroupMultiSelectCursorSubTask(GroupMultiSelectCursorTask groupMultiSelectCursorTask, String s, String t) {
        super(s, 0, t);
        this.parentTask = groupMultiSelectCursorTask;
    }

    @Override
    public final void execute() {
        // Failures go to the current thread's default uncaught exception handler instead of
        // escaping the executor.
        try {
            GroupMultiSelectFragment_.callSuperCloseCursor(this.parentTask.fragment, this.parentTask.cursor);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
