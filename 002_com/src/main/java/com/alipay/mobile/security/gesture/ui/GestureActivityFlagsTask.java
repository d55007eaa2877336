package com.alipay.mobile.security.gesture.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Calls GestureVerifyActivity_.showLoginApp off the UI thread. argument, flagOne and flagTwo are passed
 * in that order, and a throwable goes to the default uncaught handler.
 */
final class GestureActivityFlagsTask extends BackgroundExecutor.Task {
	final String argument;
	final boolean flagOne;
	final boolean flagTwo;
	final GestureVerifyActivity_ activity;

	GestureActivityFlagsTask(final GestureVerifyActivity_ activity, final String id, final String tag, final String argument, final boolean flagOne,
			final boolean flagTwo) {
		super(id, 0, tag);
		this.activity = activity;
		this.argument = argument;
		this.flagOne = flagOne;
		this.flagTwo = flagTwo;
	}

	@Override
	public void execute() {
		try {
			GestureVerifyActivity_.callSuperShowLoginApp(this.activity, this.argument, this.flagOne, this.flagTwo);
		} catch (Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
