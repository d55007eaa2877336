/*
 * Runnable that clears the live view's loading state and shows a locally found account, passing a
 * single space as the contribution value.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui.simple;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

final class AccountPostTask implements Runnable {
    AccountPostTask(ProfileLoadTask profileLoadTask, ContactAccount contactAccount) {
        this.parent = profileLoadTask;
        this.account = contactAccount;
    }

    final ProfileLoadTask parent;
    final ContactAccount account;

    @Override
    public void run() {
        // Loading is dismissed before the refresh so the account replaces the loading avatar.
        PerSimpleLiveView.dismissLoading(parent.liveView);
        PerSimpleLiveView.refreshLiveView(parent.liveView, account, " ");
    }
}
