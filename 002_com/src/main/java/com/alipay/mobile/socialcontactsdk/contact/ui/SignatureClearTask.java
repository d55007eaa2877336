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
        // The network load runs on the background executor. Failures are reported through the
        // default uncaught handler.
        try {
        	SignaturePageActivity_.callSuperLoadSignatureFromNet(activity);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                    e);
        }
    }
}
