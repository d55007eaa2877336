package com.alipay.mobile.socialcontactsdk.contact.fragment;

/**
 * refresh new friend entry task
 */
final class NewFriendEntryRefreshTask implements Runnable {
    /**
     * the ContactListMainPageFragment
     */
    final ContactListMainPageFragment fragment;

    /**
     * NewFriendEntryRefreshTask constructor
     * @param fragment
     */
    NewFriendEntryRefreshTask(ContactListMainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // entryData is read when the task runs, not when it is created, so it sees whatever
        // ContactListLoader stored last.
        this.fragment.refreshNewFriendEntry(this.fragment.entryData);
    }
}
