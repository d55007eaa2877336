/*
 * Runnable that, when run, hands a contact list it was given to the activity's
 * multiFriendFragment.addContactFromGroup.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import java.util.List;

final class GroupContactsAddRunnable
implements Runnable {
    final List contacts;
    final ContactSelectPageActivity activity;

    GroupContactsAddRunnable(ContactSelectPageActivity activity, List contacts) {
        this.activity = activity;
        this.contacts = contacts;
    }

    @Override
    public final void run() {
        this.activity.multiFriendFragment.addContactFromGroup(this.contacts);
    }

}
