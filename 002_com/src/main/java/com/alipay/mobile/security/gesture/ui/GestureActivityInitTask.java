package com.alipay.mobile.security.gesture.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Background task that calls GestureActivity_.logoutSso; any throwable goes to the default
 * uncaught handler.
 */
final class GestureActivityInitTask extends BackgroundExecutor.Task {
	final GestureActivity_ activity;

	GestureActivityInitTask(final GestureActivity_ activity, final String id, final String tag) {
		super(id, 0, tag);
		this.activity = activity;
	}

	@Override
	public void execute() {
		try {
			GestureActivity_.logoutSso(this.activity);
		} catch (Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
