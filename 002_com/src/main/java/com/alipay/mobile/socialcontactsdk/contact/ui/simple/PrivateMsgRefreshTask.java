/*
 * Runnable that hides the progress indicator and then refreshes the private-message view with the
 * merged account.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui.simple;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

final class PrivateMsgRefreshTask implements Runnable {
    PrivateMsgRefreshTask(PrivateMsgLoadTask privateMsgLoadTask, ContactAccount contactAccount) {
        this.parent = privateMsgLoadTask;
        this.account = contactAccount;
    }

    final PrivateMsgLoadTask parent;
    final ContactAccount account;

    @Override
    public void run() {
        // Progress must be hidden first because it was shown whenever the local account was
        // incomplete.
        parent.view.hideProgress();
        PerSimplePrivateMsgView.refreshPrivateMsgView(parent.view, account);
    }
}
