/*
 * Runnable that refreshes the private-message view with the locally stored account, without
 * touching the progress indicator.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui.simple;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

final class PrivateMsgAccountTask implements Runnable {
    PrivateMsgAccountTask(PrivateMsgLoadTask privateMsgLoadTask, ContactAccount contactAccount) {
        this.parent = privateMsgLoadTask;
        this.account = contactAccount;
    }

    final PrivateMsgLoadTask parent;
    final ContactAccount account;

    @Override
    public void run() {
        PerSimplePrivateMsgView.refreshPrivateMsgView(parent.view, account);
    }
}
