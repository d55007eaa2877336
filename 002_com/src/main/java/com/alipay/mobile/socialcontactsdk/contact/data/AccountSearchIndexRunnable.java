/*
 * Runnable that asks the ContactDataManager singleton to update its account search index.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

final class AccountSearchIndexRunnable implements Runnable {
    final SocialSdkContactServiceImpl service;

    AccountSearchIndexRunnable(SocialSdkContactServiceImpl socialSdkContactServiceImpl) {
        this.service = socialSdkContactServiceImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ContactDataManager instance = ContactDataManager.getInstance();
        // getInstance can return null, so the update is skipped silently when no manager exists
        // yet.
        if (instance != null) {
            instance.updateAccountSearchIndex();
        }
    }
}
