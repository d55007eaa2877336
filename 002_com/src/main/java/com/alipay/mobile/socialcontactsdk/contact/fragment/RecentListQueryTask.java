/*
 * Runs the recent-friend search on the background executor by passing the stored string unchanged
 * to the fragment's static search accessor. Throwables go to the default uncaught exception
 * handler.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Background task that runs RecentListSelectFriendFragment_.callSuperGetRecentFriendSearched for
 * userId. Delay is 0.
 */
final class RecentListQueryTask extends BackgroundExecutor.Task {
    /**
     * The string handed to the search accessor as its only argument.
     */
    final String userId;
    final RecentListSelectFriendFragment_ fragment;

    RecentListQueryTask(RecentListSelectFriendFragment_ recentListSelectFriendFragment_, String id, String serial, String userId) {
        super(id, 0, serial);
        this.fragment = recentListSelectFriendFragment_;
        this.userId = userId;
    }

    @Override
    public final void execute() {
        try {
            RecentListSelectFriendFragment_.callSuperGetRecentFriendSearched(this.fragment, this.userId);
        } catch (Throwable e) {
            // Caught throwables are reported on the current thread and are not rethrown.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
