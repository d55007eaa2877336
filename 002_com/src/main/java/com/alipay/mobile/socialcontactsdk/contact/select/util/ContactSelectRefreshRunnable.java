/*
 * Runnable wrapper that calls confirmSelection on the captured ContactSelectActivity when run, so
 * the confirmation can be queued on a thread or handler.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.util;

import com.alipay.mobile.socialcontactsdk.contact.select.page.ContactSelectActivity;

final class ContactSelectRefreshRunnable implements Runnable {
    final ContactSelectActivity activity;

    ContactSelectRefreshRunnable(ContactSelectActivity contactSelectActivity) {
        this.activity = contactSelectActivity;
    }

    public final void run() {
        this.activity.confirmSelection();
    }
}
