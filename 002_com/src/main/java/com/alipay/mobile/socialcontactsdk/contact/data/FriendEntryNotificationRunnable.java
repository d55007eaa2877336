/*
 * Forwards the captured boolean to ContactDataManager.sendFriendEntryNotification when run,
 * skipping the call if the manager singleton is not available.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

final class FriendEntryNotificationRunnable implements Runnable {
    final SocialSdkContactServiceImpl service;
    final boolean flag;

    FriendEntryNotificationRunnable(SocialSdkContactServiceImpl socialSdkContactServiceImpl, boolean z) {
        this.service = socialSdkContactServiceImpl;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ContactDataManager instance = ContactDataManager.getInstance();
        // The flag is fixed at construction, so each task sends the value it was created with.
        if (instance != null) {
            instance.sendFriendEntryNotification(this.flag);
        }
    }
}
