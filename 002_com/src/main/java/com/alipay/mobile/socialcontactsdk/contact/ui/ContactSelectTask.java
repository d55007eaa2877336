/*
 * Background executor task with no start delay that passes the stored contact list and activity to
 * ContactSelectPageActivity_.callSuperShowExistingAccounts. A throwable from that call goes to the
 * running thread's default uncaught-exception handler instead of staying inside the executor.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

import java.util.ArrayList;

final class ContactSelectTask
extends Task {
    final ArrayList contacts;
    final ContactSelectPageActivity_ activity;

    ContactSelectTask(ContactSelectPageActivity_ activity, String id, String serial, ArrayList contacts) {
        super(id, 0, serial);
        this.activity = activity;
        this.contacts = contacts;
    }

    @Override
    public final void execute() {
        try {
            ContactSelectPageActivity_.callSuperShowExistingAccounts(this.activity, this.contacts);
            return;
        }
        catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            return;
        }
    }
}
