/*
 * Wraps one call to the select-card activity's openExpressCard as a background task, keeping the
 * bundle and callback to hand over. Any throwable from that call goes to the default
 * uncaught-exception handler and does not escape execute.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.card.NewExpressCardCallback;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Runs openExpressCard with this bundle and callback on BackgroundExecutor under the given id and tag,
 * with zero delay.
 */
final class ExpressCardBackgroundTask extends BackgroundExecutor.Task {
	
	final FundSelectCardActivity_ activity;
	
	final Bundle bundle;
	
	final NewExpressCardCallback callback;
	
	ExpressCardBackgroundTask(FundSelectCardActivity_ activity, final String id, final String tag, final Bundle bundle, final NewExpressCardCallback callback) {
        super(id, 0, tag);
        this.activity = activity;
        this.bundle = bundle;
        this.callback = callback;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void execute() {
        try {
        	activity.openExpressCard(bundle, callback);
        } catch (final Throwable localThrowable) {
            // The failure is reported with the current background thread, so it surfaces like an
            // uncaught crash on that thread and is not silently dropped.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
    }
}
