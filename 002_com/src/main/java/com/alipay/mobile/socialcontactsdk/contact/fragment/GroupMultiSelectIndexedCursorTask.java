/*
 * Background task whose execution only queues a GroupMultiSelectIndexedCursorSubTask on
 * BackgroundExecutor. That sub-task reads this task's fragment and cursor and closes the cursor,
 * so the work happens in a second scheduled step.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class GroupMultiSelectIndexedCursorTask extends Task {
    final Cursor cursor;
    final GroupMultiSelectIndexedFragment_ fragment;

    GroupMultiSelectIndexedCursorTask(GroupMultiSelectIndexedFragment_ groupMultiSelectIndexedFragment_, String str, String str2, Cursor cursor) {
        super(str, 0, str2);
        this.fragment = groupMultiSelectIndexedFragment_;
        this.cursor = cursor;
    }

    @Override
    public final void execute() {
        // Only scheduling errors are caught here; errors in the sub-task go through its own
        // handler.
        try {
            BackgroundExecutor.execute(new GroupMultiSelectIndexedCursorSubTask(this, "", ""));
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
