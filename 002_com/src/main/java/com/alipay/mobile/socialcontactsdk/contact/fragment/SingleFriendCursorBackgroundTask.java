/*
 * Background task that hands one cursor to SingleFriendSelectFragment_.accessSuperCloseCursor off
 * the caller's thread, with a delay of 0 and the caller's id and serial. Any Throwable from that
 * call is sent to the default uncaught exception handler instead of escaping the task.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class SingleFriendCursorBackgroundTask extends BackgroundExecutor.Task {
    final Cursor cursor;
    final SingleFriendSelectFragment_ fragment;

    SingleFriendCursorBackgroundTask(SingleFriendSelectFragment_ singleFriendSelectFragment_, String str, String str2, Cursor cursor) {
        super(str, 0, str2);
        this.fragment = singleFriendSelectFragment_;
        this.cursor = cursor;
    }

    @Override
    public final void execute() {
        try {
            SingleFriendSelectFragment_.accessSuperCloseCursor(this.fragment, this.cursor);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
