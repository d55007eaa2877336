/*
 * Queued by GestureVerifyActivity_.logoutUser with the user id, so the parent logoutUser runs off
 * the calling thread. It reaches that parent method through the static callSuperLogoutUser helper,
 * because only GestureVerifyActivity_ can make the super call.
 */
package com.alipay.mobile.security.gesture.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Background task that calls GestureVerifyActivity_.logoutUser with argument; id and tag are handed to
 * BackgroundExecutor.
 */
final class GestureActivityStringTask extends BackgroundExecutor.Task {
	final String argument;
	final GestureVerifyActivity_ activity;

	GestureActivityStringTask(final GestureVerifyActivity_ activity, final String id, final String tag, final String argument) {
		super(id, 0, tag);
		this.activity = activity;
		this.argument = argument;
	}

	@Override
	public void execute() {
		try {
			GestureVerifyActivity_.callSuperLogoutUser(this.activity, this.argument);
		} catch (Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
