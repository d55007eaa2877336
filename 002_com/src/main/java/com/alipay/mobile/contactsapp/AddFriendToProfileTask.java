/*
 * Runnable that ContactsApp queues for the addfriendPage action; it marks the request Bundle with
 * a toProfile flag, then passes it to the contact service's addFriend.
 */
package com.alipay.mobile.contactsapp;

import android.os.Bundle;

import com.alipay.mobile.personalbase.service.SocialSdkContactService;

final class AddFriendToProfileTask implements Runnable {
    final ContactsApp app;
    final Bundle params;
    final SocialSdkContactService contactService;

    AddFriendToProfileTask(ContactsApp app, Bundle params, SocialSdkContactService contactService) {
        this.app = app;
        this.params = params;
        this.contactService = contactService;
    }

    @Override
    public void run() {
        // Writes into the caller's own Bundle, not a copy.
        params.putBoolean("toProfile", true);
        contactService.addFriend(params);
    }
}
