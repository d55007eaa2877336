/*
 * BackgroundExecutor task that holds one ContactAccount. When executed, it calls callSuperKickOut
 * on the KickPeopleOutActivity_ for that account.
 */
package com.alipay.mobile.contactsapp.ui;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class KickPeopleOutTask extends Task {
    final ContactAccount account;
    final KickPeopleOutActivity_ activity;

    KickPeopleOutTask(KickPeopleOutActivity_ kickpeopleoutactivity_, String s, String s1, ContactAccount contactaccount) {
        // The strings are the task id and serial key; the zero delay lets the task start at once.
        super(s, 0, s1);
        activity = kickpeopleoutactivity_;
        account = contactaccount;
    }

    public final void execute() {
        try {
            KickPeopleOutActivity_.callSuperKickOut(activity, account);
        } catch (Throwable throwable) {
            // Throwables are handed to the default uncaught-exception handler on the current
            // background thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
