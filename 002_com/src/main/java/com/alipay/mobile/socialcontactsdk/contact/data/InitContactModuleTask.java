package com.alipay.mobile.socialcontactsdk.contact.data;

/**
 * Submitted by initContactModule after getSyncService has run, so the friend and recommendation
 * sync callbacks are registered off the calling thread.
 */
final class InitContactModuleTask implements Runnable {
    final SocialSdkContactServiceImpl service;

    InitContactModuleTask(SocialSdkContactServiceImpl socialSdkContactServiceImpl) {
        this.service = socialSdkContactServiceImpl;
    }

    @Override
    public final void run() {
        this.service.registerFriendSyncCallback();
    }
}
