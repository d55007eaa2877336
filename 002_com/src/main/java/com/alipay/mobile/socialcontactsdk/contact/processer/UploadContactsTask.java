/*
 * Runs one contact upload under MobileContactUploader.sLock, so uploads that hold this lock run
 * one at a time. If the user has switched, the callback gets a failure with code 3. Otherwise it
 * picks an incremental or a full upload. Any exception is logged and reported the same way as a
 * switched user.
 */
package com.alipay.mobile.socialcontactsdk.contact.processer;

import com.alipay.mobile.framework.service.ext.contact.uploader.ContactsUploaderDetailCallback;

final class UploadContactsTask
implements Runnable {
    final ContactsUploaderDetailCallback callback;
    final boolean allUpload;
    final MobileContactUploader uploader;

    UploadContactsTask(MobileContactUploader mobileContactUploader, ContactsUploaderDetailCallback callback, boolean allUpload) {
        this.uploader = mobileContactUploader;
        this.callback = callback;
        this.allUpload = allUpload;
    }

    @Override
    public final void run() {
    	// For non-full requests the flag starts true. For full requests canUploadIncrementally decides it.
    	boolean name = !allUpload;
        synchronized (MobileContactUploader.sLock) {
            try {
				if (!uploader.isSameUser()) {
					if (this.callback != null) {
						this.callback.uploadResult(false, 3, false);
					}
					return;
				} else {
					if (allUpload) {
						name = this.uploader.canUploadIncrementally();
					}
					
					// sIsAllUploading is cleared before an incremental upload, and cleared again
					// after the try on every path that reaches the end of the block.
					if (name) {
						MobileContactUploader.sIsAllUploading = false;
						this.uploader.uploadIncrement(this.callback);
					} else {
						this.uploader.uploadAll(this.callback);
					}
				}
            } catch (Exception e) {
                this.uploader.logger.error("SocialSdk_Sdk", e);
                if (this.callback != null) {
                	this.callback.uploadResult(false, 3, false);
                }
            }
            MobileContactUploader.sIsAllUploading = false;
        }
    }
}
