/*
 * Runnable that passes the given Bundle unchanged to the contact service's addFriend; ContactsApp
 * queues it on the urgent executor when an add-friend request needs no dialog.
 */
package com.alipay.mobile.contactsapp;

import android.os.Bundle;

import com.alipay.mobile.personalbase.service.SocialSdkContactService;

final class AddFriendTask implements Runnable {
    final ContactsApp app;
    final SocialSdkContactService contactService;
    final Bundle params;

    AddFriendTask(ContactsApp app, SocialSdkContactService contactService, Bundle params) {
        this.app = app;
        this.contactService = contactService;
        this.params = params;
    }

    @Override
    public void run() {
        contactService.addFriend(params);
    }
}
