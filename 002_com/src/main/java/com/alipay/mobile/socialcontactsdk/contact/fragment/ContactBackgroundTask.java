package com.alipay.mobile.socialcontactsdk.contact.fragment;

/**
 * refresh the ContactList
 */
final class ContactBackgroundTask implements Runnable {
    /**
     * the ContactListMainPageFragment
     */
    final ContactListMainPageFragment fragment;

    /**
     * ContactBackgroundTask constructor
     * @param fragment
     */
    ContactBackgroundTask(ContactListMainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Runs the fragment's stage update on whatever thread executes this task.
        this.fragment.updateParentStages();
    }
}
