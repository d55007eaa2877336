/*
 * Defers SocialSdkContactServiceImpl.uploadSystemContactsAsync, capturing the uploader strategy,
 * the result callback and two boolean options so the upload starts on whatever thread runs this
 * task.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import com.alipay.mobile.framework.service.ext.contact.uploader.ContactsUploaderDetailCallback;
import com.alipay.mobile.framework.service.ext.contact.uploader.ContactsUploaderStrategy;

final class SystemContactsUploadRunnable implements Runnable {
    final SocialSdkContactServiceImpl service;
    final ContactsUploaderStrategy strategy;
    final ContactsUploaderDetailCallback callback;
    final boolean firstFlag;
    final boolean secondFlag;

    SystemContactsUploadRunnable(SocialSdkContactServiceImpl socialSdkContactServiceImpl, ContactsUploaderStrategy contactsUploaderStrategy, ContactsUploaderDetailCallback contactsUploaderDetailCallback, boolean z, boolean z2) {
        this.service = socialSdkContactServiceImpl;
        this.strategy = contactsUploaderStrategy;
        this.callback = contactsUploaderDetailCallback;
        this.firstFlag = z;
        this.secondFlag = z2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // All five captured values are forwarded unchanged and in the order received, with
        // firstFlag and secondFlag carrying the constructor's z and z2 arguments.
        this.service.uploadSystemContactsAsync(this.strategy, this.callback, this.firstFlag, this.secondFlag);
    }
}
