package com.alipay.mobile.security.gesture.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Calls GestureVerifyActivity_.validateLoginPwdRpc in the background with argument and flag in that
 * order; any throwable goes to the default uncaught handler.
 */
final class GestureActivityStringFlagTask extends BackgroundExecutor.Task {
	final String argument;
	final boolean flag;
	final GestureVerifyActivity_ activity;

	GestureActivityStringFlagTask(final GestureVerifyActivity_ activity, final String id, final String tag, final String argument, final boolean flag) {
		super(id, 0, tag);
		this.activity = activity;
		this.argument = argument;
		this.flag = flag;
	}

	@Override
	public void execute() {
		try {
			GestureVerifyActivity_.callSuperValidateLoginPwdRpc(this.activity, this.argument, this.flag);
		} catch (Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
