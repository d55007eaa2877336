/*
 * Upload-result listener that, whatever result it is told about, may ask ContactDataManager to
 * refresh the mobile contact list by interval.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import com.alipay.mobile.framework.service.ext.contact.uploader.ContactsUploaderDetailCallback;
import com.alipay.mobile.socialcontactsdk.contact.fragment.ContactPermissionFragment;

final class ContactUploadResultCallback implements ContactsUploaderDetailCallback {
    final SocialSdkContactServiceImpl service;

    ContactUploadResultCallback(SocialSdkContactServiceImpl socialSdkContactServiceImpl) {
        this.service = socialSdkContactServiceImpl;
    }

    @Override // com.alipay.mobile.framework.service.ext.contact.uploader.ContactsUploaderDetailCallback
    public final void uploadResult(boolean z, int i, boolean z2) {
        // Requires neverUploaded to be false and the tabKey check to pass; the refresh is also
        // skipped when no manager instance exists.
        if (!this.service.neverUploaded && ContactPermissionFragment.tabKey != "tab") {
            ContactDataManager instance = ContactDataManager.getInstance();
            if (instance != null) {
                instance.tryToRefreshMobileListByInterval();
            }
        }
    }
}
