/*
 * Rebuilds the recent-list data source on the background executor by calling the fragment's static
 * prepare accessor with no other input. Any throwable goes to the default uncaught exception
 * handler.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Background task that runs RecentListSelectFriendFragment_.callSuperPrepareDataSource with no
 * arguments. Delay is 0.
 */
final class RecentListReloadTask extends BackgroundExecutor.Task {
    final RecentListSelectFriendFragment_ fragment;

    RecentListReloadTask(RecentListSelectFriendFragment_ recentListSelectFriendFragment_, String id, String serial) {
        // Zero delay; the executor schedules the task by the id and serial passed here.
        super(id, 0, serial);
        this.fragment = recentListSelectFriendFragment_;
    }

    @Override
    public final void execute() {
        try {
            RecentListSelectFriendFragment_.callSuperPrepareDataSource(this.fragment);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
