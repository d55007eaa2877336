/*
 * BackgroundExecutor task bound to one KickPeopleOutActivity_ instance. Executing it calls that
 * activity's callSuperStopShareCode.
 */
package com.alipay.mobile.contactsapp.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class KickPeopleInitTask extends Task {
    final KickPeopleOutActivity_ activity;

    KickPeopleInitTask(KickPeopleOutActivity_ kickpeopleoutactivity_, String s, String s1) {
        // The two strings become the task id and serial key, and the delay is zero, so the task
        // runs as soon as the executor takes it.
        super(s, 0, s1);
        activity = kickpeopleoutactivity_;
    }

    public final void execute() {
        try {
            // Runs stopShareCode off the UI thread. Throwables go to the default uncaught-exception
            // handler.
            KickPeopleOutActivity_.callSuperStopShareCode(activity);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
