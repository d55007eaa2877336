/*
 * Background-executor task, queued with zero delay, that runs the preview activity's addSMAlipass.
 * Any Throwable is passed to the default uncaught-exception handler for the current thread.
 */
package com.alipay.mobile.alipassapp.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class SMPreviewBackgroundTask extends BackgroundExecutor.Task {
	final AlipassSMPreviewActivity_ activity;

	SMPreviewBackgroundTask(AlipassSMPreviewActivity_ alipassSMPreviewActivity_, String str, String str2) {
		super(str, 0, str2);
		this.activity = alipassSMPreviewActivity_;
	}

	@Override
	public final void execute() {
		try {
			activity.addSMAlipass();
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
