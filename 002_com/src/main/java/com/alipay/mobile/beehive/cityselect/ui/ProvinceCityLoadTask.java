package com.alipay.mobile.beehive.cityselect.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Runs ProvinceCityListActivity_.callSuperLoadData on a background thread. Any Throwable goes to the
 * default uncaught handler instead of being swallowed.
 */
final class ProvinceCityLoadTask extends BackgroundExecutor.Task {
    final ProvinceCityListActivity_ activity;

    ProvinceCityLoadTask(ProvinceCityListActivity_ provincecitylistactivity_, String s, String s1) {
        super(s, 0, s1);
        activity = provincecitylistactivity_;
    }

    public final void execute() {
        try {
            ProvinceCityListActivity_.callSuperLoadData(activity);
            return;
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
