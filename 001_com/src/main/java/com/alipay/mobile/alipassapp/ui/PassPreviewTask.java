package com.alipay.mobile.alipassapp.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassPreviewReq;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * A background task that runs queryPreviewData with the request it was built with.
 */
final class PassPreviewTask extends BackgroundExecutor.Task {
	final AlipassSMPreviewActivity_ activity;
	final PassPreviewReq request;

	PassPreviewTask(AlipassSMPreviewActivity_ aactivity, String id, String tag, PassPreviewReq arequest) {
		super(id, 0, tag);
		this.activity = aactivity;
		this.request = arequest;
		// Never runs; only keeps a reference to ClassVerifier.
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public final void execute() {
		try {
            // Any throwable goes to the default uncaught handler, so it is not lost on the
            // background thread.
            this.activity.queryPreviewData(this.request);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}

	}
}
