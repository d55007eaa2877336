package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * A zero-delay background task that runs loadCards. Failures go to the default uncaught handler
 * instead of being swallowed.
 */
final class SelectCardLoadTask extends BackgroundExecutor.Task {
	
	final FundSelectCardActivity_ activity;
	
	SelectCardLoadTask(FundSelectCardActivity_ activity, final String id, final String tag) {
        super(id, 0, tag);
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void execute() {
        try {
        	activity.loadCards();
        } catch (final Throwable localThrowable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
    }
}
