/*
 * Runnable that asks the captured SocialSdkContactService to update local labels over RPC when
 * executed.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import com.alipay.mobile.personalbase.service.SocialSdkContactService;

final class LocalLabelUpdateRunnable implements Runnable {
    final ContactDataManager manager;
    final SocialSdkContactService contactService;

    LocalLabelUpdateRunnable(ContactDataManager contactDataManager, SocialSdkContactService socialSdkContactService) {
        this.manager = contactDataManager;
        this.contactService = socialSdkContactService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The argument 2 is passed as is; updateLocalLabelByRpc defines its meaning.
        this.contactService.updateLocalLabelByRpc(2);
    }
}
