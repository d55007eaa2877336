/*
 * BackgroundExecutor task bound to a KickPeopleOutActivity_ that calls callSuperStopQrcode when
 * executed. It is the QR-code counterpart of KickPeopleInitTask.
 */
package com.alipay.mobile.contactsapp.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class KickPeopleSubmitTask extends Task {
    final KickPeopleOutActivity_ activity;

    KickPeopleSubmitTask(KickPeopleOutActivity_ kickpeopleoutactivity_, String s, String s1) {
        // The strings go to Task as id and serial key; the 0 is the delay in milliseconds.
        super(s, 0, s1);
        activity = kickpeopleoutactivity_;
    }

    public final void execute() {
        try {
            // Runs stopQrcode off the UI thread. Throwables go to the default uncaught-exception
            // handler.
            KickPeopleOutActivity_.callSuperStopQrcode(activity);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
