/*
 * Two-step background task: executing it only schedules a GroupMultiSelectCursorSubTask on
 * BackgroundExecutor, and that sub-task closes the cursor through the fragment. The cursor and
 * fragment fields here are the data the sub-task reads.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class GroupMultiSelectCursorTask extends Task {
    final Cursor cursor;
    final GroupMultiSelectFragment_ fragment;

    GroupMultiSelectCursorTask(GroupMultiSelectFragment_ groupMultiSelectFragment_, String str, String str2, Cursor cursor) {
        super(str, 0, str2);
        this.fragment = groupMultiSelectFragment_;
        this.cursor = cursor;
    }

    @Override
    public final void execute() {
        // This catch covers only failures while scheduling; errors inside the sub-task are handled
        // there.
        try {
            BackgroundExecutor.execute(new GroupMultiSelectCursorSubTask(this, "", ""));
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
