/*
 * Background executor task that reloads the recent-select page's data with zero delay under the
 * given id and tag. Any throwable goes to the default uncaught exception handler.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class RecentSelectRefreshTask extends BackgroundExecutor.Task {
	final RecentSelectPageActivity_ activity;
	
	RecentSelectRefreshTask(RecentSelectPageActivity_ ctx, String id, String tag) {
        super(id, 0, tag);
        this.activity = ctx;
    }

    @Override
	public void execute() {
    	try {
            RecentSelectPageActivity_.callSuperLoadData(activity);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                    e);
        }
    }
}
