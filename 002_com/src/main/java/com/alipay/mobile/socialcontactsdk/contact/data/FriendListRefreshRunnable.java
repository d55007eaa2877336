/*
 * Refreshes the friend list through ContactDataManager if none exists, then notifies the service
 * through afterFriendListRefresh.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

final class FriendListRefreshRunnable implements Runnable {
    final SocialSdkContactServiceImpl service;

    FriendListRefreshRunnable(SocialSdkContactServiceImpl socialSdkContactServiceImpl) {
        this.service = socialSdkContactServiceImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ContactDataManager instance = ContactDataManager.getInstance();
        // With no manager instance both steps are skipped, so afterFriendListRefresh is not called
        // either.
        if (instance != null) {
            instance.tryToRefreshFriendListIfNotExisting();
            this.service.afterFriendListRefresh();
        }
    }
}
