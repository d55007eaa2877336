/*
 * Carries an add-friend request onto the background executor. There it hands the prepared bundle
 * to the contact service, with a callback that reports back to the owning RecommendOptionUtils.
 */
package com.alipay.mobile.socialcardwidget.businesscard.utils;

import android.os.Bundle;

import com.alipay.mobile.personalbase.service.SocialSdkContactService;

final class AddFriendRunnable implements Runnable {
    final SocialSdkContactService contactService;
    final Bundle bundle;
    final String userId;
    final RecommendOptionUtils owner;

    AddFriendRunnable(RecommendOptionUtils owner, SocialSdkContactService contactService, Bundle bundle, String userId) {
        this.owner = owner;
        this.contactService = contactService;
        this.bundle = bundle;
        this.userId = userId;
    }

    public final void run() {
        contactService.addFriend(bundle, new AddFriendCallback(this));
    }
}
