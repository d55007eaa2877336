/*
 * Runnable that forwards a contact list and the view that triggered it to
 * ContactSelectPageActivity_.callSuperOnListAction when run.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.view.View;

import java.util.List;

final class ContactSelectRunnable
implements Runnable {
    final List contacts;
    final View view;
    final ContactSelectPageActivity_ activity;

    ContactSelectRunnable(ContactSelectPageActivity_ activity, List contacts, View view) {
        this.activity = activity;
        this.contacts = contacts;
        this.view = view;
    }

    @Override
    public final void run() {
        // Nothing is forwarded once the activity is finishing, so a page that is closing gets no
        // list action.
        if (!this.activity.isFinishing()) {
            ContactSelectPageActivity_.callSuperOnListAction(this.activity, this.contacts, this.view);
        }
    }

}
