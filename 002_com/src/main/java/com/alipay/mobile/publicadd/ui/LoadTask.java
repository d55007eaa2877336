/*
 * Background task that sends an exposure message for the given items and subType through the
 * activity's superclass accessor. The task is built with the given id and tag and a delay of 0.
 */
package com.alipay.mobile.publicadd.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

import java.util.List;

final class LoadTask extends Task {
    final PublicSearchActivity_ activity;
    final List items;
    final String subType;
    
    LoadTask(PublicSearchActivity_ activity, String id, String tag, List items, String subType) {
        super(id, 0, tag);
        this.activity = activity;
        this.items = items;
        this.subType = subType;
    }
    
    @Override
    public final void execute() {
        try {
            PublicSearchActivity_.callSuperSendExposureMessage(activity, items, subType);
        } catch (Throwable e) {
            // Any failure in sending is passed to the default uncaught exception handler instead
            // of being lost on the executor's thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
    
}
