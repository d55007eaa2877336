/*
 * Background task queued by GestureVerifyActivity_.logoutSso, so the parent logoutSso runs off the
 * caller's thread. It uses the static callSuperLogoutSso helper because only that class can call
 * the parent method through super.
 */
package com.alipay.mobile.security.gesture.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Background task that calls GestureVerifyActivity_.logoutSso; any throwable goes to the default
 * uncaught handler.
 */
final class GestureActivityInitTask extends BackgroundExecutor.Task {
	final GestureVerifyActivity_ activity;

	GestureActivityInitTask(final GestureVerifyActivity_ activity, final String id, final String tag) {
		super(id, 0, tag);
		this.activity = activity;
	}

	@Override
	public void execute() {
		try {
			GestureVerifyActivity_.callSuperLogoutSso(this.activity);
		} catch (Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
