/*
 * Background-executor task that calls the activity's requestData with the captured page number.
 * Any Throwable is reported through the default uncaught-exception handler of the current thread.
 */
package com.alipay.mobile.alipassapp.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class SuitableStoresRequestTask extends BackgroundExecutor.Task {
	final int page;

	final SuitableStoresActivity_ activity;

	SuitableStoresRequestTask(SuitableStoresActivity_ suitableStoresActivity_, String str, String str2, int i) {
		super(str, 0, str2);
		this.activity = suitableStoresActivity_;
		this.page = i;
	}

	@Override
	public final void execute() {
		try {
			activity.requestData(page);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
