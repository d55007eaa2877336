/*
 * BackgroundExecutor task that carries a ContactAccount and its list position. Executing it calls
 * callSuperConfirmKickPersonOut on KickMultiPeopleFragment_ with both.
 */
package com.alipay.mobile.contactsapp.ui;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class KickPersonBackgroundTask extends Task {
    final ContactAccount account;
    final KickMultiPeopleFragment_ fragment;
    final int position;

    KickPersonBackgroundTask(KickMultiPeopleFragment_ kickmultipeoplefragment_, String s, String s1, ContactAccount contactaccount, int i) {
        // The id and serial strings go to Task with zero delay.
        super(s, 0, s1);
        fragment = kickmultipeoplefragment_;
        account = contactaccount;
        // position is passed through unchanged with the account, so the fragment receives the row
        // that was confirmed.
        position = i;
    }

    public final void execute() {
        try {
            KickMultiPeopleFragment_.callSuperConfirmKickPersonOut(fragment, account, position);
        } catch (Throwable throwable) {
            // Throwables go to the default uncaught-exception handler on the background thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
