/*
 * Background executor task that saves the new signature text through the signature page's save
 * method, scheduled with zero delay. Any throwable from the save is passed to the default uncaught
 * exception handler.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class SignatureArgTask extends BackgroundExecutor.Task {
	final SignaturePageActivity_ activity;
	
    final String argument;

    SignatureArgTask(SignaturePageActivity_ ctx, String id, String tag, String newSig) {
        super(id, 0, tag);
        this.activity = ctx;
        this.argument = newSig;
    }

    @Override
    public void execute() {
        try {
        	SignaturePageActivity_.callSuperSaveSignature(activity, this.argument);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                    e);
        }
    }
}
