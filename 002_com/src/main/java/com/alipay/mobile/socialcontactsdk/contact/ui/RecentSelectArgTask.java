/*
 * Background executor task that runs the recent-select page's friend and group search for the
 * stored search text. It is scheduled with zero delay under the given id and tag, and any
 * throwable goes to the default uncaught exception handler instead of escaping the executor.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class RecentSelectArgTask extends BackgroundExecutor.Task {
	final RecentSelectPageActivity_ activity;
	
    final String argument;

	RecentSelectArgTask(RecentSelectPageActivity_ ctx, String id, String tag, String searchText) {
        super(id, 0, tag);
        this.activity = ctx;
        this.argument = searchText;
    }

    @Override
	public void execute() {
    	try {
            RecentSelectPageActivity_.callSuperSearchFriendsAndGroups(activity, this.argument);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                    e);
        }
    }
}
