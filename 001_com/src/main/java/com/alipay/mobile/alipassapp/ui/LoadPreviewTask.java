package com.alipay.mobile.alipassapp.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * A background task that runs addSMAlipass for the preview activity.
 */
final class LoadPreviewTask extends BackgroundExecutor.Task {
    final AlipassSMPreviewActivity_ activity;

    LoadPreviewTask(AlipassSMPreviewActivity_ aactivity, String id, String tag) {
        super(id, 0, tag);
        this.activity = aactivity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void execute() {
        try {
            // Any throwable goes to the default uncaught handler, so it is not lost on the
            // background thread.
            this.activity.addSMAlipass();
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

    }
}
