/*
 * Sub-task created by GroupMultiSelectIndexedCursorTask. It takes the fragment and cursor from its
 * parent and passes both to GroupMultiSelectIndexedFragment_.callSuperCloseCursor.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class GroupMultiSelectIndexedCursorSubTask extends Task {
    final GroupMultiSelectIndexedCursorTask parentTask;

    GroupMultiSelectIndexedCursorSubTask(GroupMultiSelectIndexedCursorTask groupMultiSelectIndexedCursorTask, String s, String t) {
        super(s, 0, t);
        this.parentTask = groupMultiSelectIndexedCursorTask;
    }

    @Override
    public final void execute() {
        // Any Throwable is reported through the thread's default uncaught exception handler rather
        // than dropped by the executor.
        try {
            GroupMultiSelectIndexedFragment_.callSuperCloseCursor(this.parentTask.fragment, this.parentTask.cursor);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
