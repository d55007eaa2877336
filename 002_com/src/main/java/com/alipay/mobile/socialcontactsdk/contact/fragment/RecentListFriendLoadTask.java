/*
 * Runs the recent-list fragment's item-selection step for a cursor on the background executor,
 * queued under the given id and serial. Throwables are routed to the default uncaught exception
 * handler instead of escaping the task.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Background task that runs RecentListSelectFriendFragment_.callSuperOnSelectItem with the cursor.
 * Delay is 0.
 */
final class RecentListFriendLoadTask extends BackgroundExecutor.Task {
    final Cursor cursor;
    final RecentListSelectFriendFragment_ fragment;

    RecentListFriendLoadTask(RecentListSelectFriendFragment_ recentListSelectFriendFragment_, String id, String serial, Cursor cursor) {
        super(id, 0, serial);
        this.fragment = recentListSelectFriendFragment_;
        this.cursor = cursor;
    }

    @Override
    public final void execute() {
        try {
            RecentListSelectFriendFragment_.callSuperOnSelectItem(this.fragment, this.cursor);
        } catch (Throwable e) {
            // Any throwable, errors included, goes to the default handler of the thread that ran
            // the task.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
