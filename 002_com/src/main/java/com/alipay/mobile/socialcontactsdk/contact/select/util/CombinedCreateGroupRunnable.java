/*
 * Runnable that calls CombinedCreateGroupHelper.startMixedGroupCreation for the captured activity,
 * so the mixed group creation can be queued and run later on whichever thread executes it.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.util;

import com.alipay.mobile.socialcontactsdk.contact.select.page.ContactSelectActivity;

final class CombinedCreateGroupRunnable implements Runnable {
    final ContactSelectActivity activity;

    CombinedCreateGroupRunnable(ContactSelectActivity contactSelectActivity) {
        this.activity = contactSelectActivity;
    }

    public final void run() {
        CombinedCreateGroupHelper.startMixedGroupCreation(this.activity);
    }
}
