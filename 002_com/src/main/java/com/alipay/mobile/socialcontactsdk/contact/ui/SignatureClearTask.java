package com.alipay.mobile.socialcontactsdk.contact.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class SignatureClearTask extends BackgroundExecutor.Task {
	final SignaturePageActivity_ activity;
	
    SignatureClearTask(SignaturePageActivity_ ctx, String id, String tag) {
        super(id, 0, tag);
        this.activity = ctx;
    }

    @Override
    public void execute() {
        // dismissProgress runs from the background executor. Failures are reported through the
        // default uncaught handler.
        try {
        	activity.dismissProgress();
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                    e);
        }
    }
}
