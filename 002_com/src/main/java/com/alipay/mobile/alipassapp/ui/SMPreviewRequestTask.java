/*
 * Background-executor task that runs the preview activity's queryPreviewData with the request
 * captured at construction. Any Throwable is handed to the default uncaught-exception handler for
 * the current thread.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.kabaoprod.biz.mwallet.pass.request.PassPreviewReq;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class SMPreviewRequestTask extends BackgroundExecutor.Task {
	final PassPreviewReq request;

	final AlipassSMPreviewActivity_ activity;

	SMPreviewRequestTask(AlipassSMPreviewActivity_ alipassSMPreviewActivity_, String str, String str2, PassPreviewReq passPreviewReq) {
		super(str, 0, str2);
		this.activity = alipassSMPreviewActivity_;
		this.request = passPreviewReq;
	}

	@Override
	public final void execute() {
		try {
			activity.queryPreviewData(request);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
