/*
 * Runnable that starts BaseCreateGroupHelper.createGroupWithQrCode for the captured
 * ContactSelectActivity, so that work can be handed to an executor or handler.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.util;

import com.alipay.mobile.socialcontactsdk.contact.select.page.ContactSelectActivity;

final class CreateGroupRunnable implements Runnable {
    final ContactSelectActivity activity;

    CreateGroupRunnable(ContactSelectActivity contactSelectActivity) {
        this.activity = contactSelectActivity;
    }

    public final void run() {
        BaseCreateGroupHelper.createGroupWithQrCode(this.activity);
    }
}
