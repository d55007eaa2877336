/*
 * Runnable that clears the live view's loading state and shows the merged account together with
 * the contribution value read from the remote result.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui.simple;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

final class ContributionPostTask implements Runnable {
    ContributionPostTask(ProfileLoadTask profileLoadTask, ContactAccount contactAccount, String contributionValue) {
        this.parent = profileLoadTask;
        this.account = contactAccount;
        this.contriValue = contributionValue;
    }

    final ProfileLoadTask parent;
    final ContactAccount account;
    final String contriValue;

    @Override
    public void run() {
        PerSimpleLiveView.dismissLoading(parent.liveView);
        // contriValue may be null when the remote record has no usable bizData.
        PerSimpleLiveView.refreshLiveView(parent.liveView, account, contriValue);
    }
}
