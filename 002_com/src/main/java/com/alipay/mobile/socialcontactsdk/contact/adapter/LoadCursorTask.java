/*
 * Background task that hands its cursor to the static CreateGroupCombinedFragment_.loadCursor for
 * its fragment.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import android.database.Cursor;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class LoadCursorTask extends Task {
    final Cursor cursor;
    final CreateGroupCombinedFragment_ fragment;

    LoadCursorTask(CreateGroupCombinedFragment_ createGroupCombinedFragment_, String id, String serial, Cursor cursor) {
        // Passes the task id and serial key to Task with a delay of 0.
        super(id, 0, serial);
        this.fragment = createGroupCombinedFragment_;
        this.cursor = cursor;
    }

    @Override
    public final void execute() {
        try {
            CreateGroupCombinedFragment_.loadCursor(this.fragment, this.cursor);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
