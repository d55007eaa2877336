/*
 * Runnable that forces a refresh of the user's friends through the captured
 * SocialSdkContactService when executed.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import com.alipay.mobile.personalbase.service.SocialSdkContactService;

final class FriendRefreshRunnable implements Runnable {
    final ContactDataManager manager;
    final SocialSdkContactService contactService;

    FriendRefreshRunnable(ContactDataManager contactDataManager, SocialSdkContactService socialSdkContactService) {
        this.manager = contactDataManager;
        this.contactService = socialSdkContactService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Unlike FriendListRefreshRunnable, this refresh is unconditional: there is no manager
        // null check and no existing-list check.
        this.contactService.forceRefreshMyFriends();
    }
}
