/*
 * Closes a recent-list cursor on the background executor through the fragment's static accessor,
 * queued under the given id and serial. Any throwable goes to the default uncaught exception
 * handler of the running thread.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Background task that runs RecentListSelectFriendFragment_.callSuperCloseCursor with the cursor.
 * Delay is 0.
 */
final class RecentListLoadTask extends BackgroundExecutor.Task {
    final Cursor cursor;
    final RecentListSelectFriendFragment_ fragment;

    RecentListLoadTask(RecentListSelectFriendFragment_ recentListSelectFriendFragment_, String id, String serial, Cursor cursor) {
        // Zero delay queues the task at once; the executor runs tasks that share a serial one
        // after another.
        super(id, 0, serial);
        this.fragment = recentListSelectFriendFragment_;
        this.cursor = cursor;
    }

    @Override
    public final void execute() {
        try {
            RecentListSelectFriendFragment_.callSuperCloseCursor(this.fragment, this.cursor);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
