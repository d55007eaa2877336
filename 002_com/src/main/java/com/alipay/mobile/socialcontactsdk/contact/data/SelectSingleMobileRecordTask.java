/*
 * Defers picking a single mobile contact record until the extra social SDK is enabled and loaded
 * under a blank progress dialog. It then hands the stored extras and callback to
 * selectSingleMobileRecord on the service.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.contact.NextOperationCallback;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;

final class SelectSingleMobileRecordTask implements Runnable {
    /** the callback for select */
    final NextOperationCallback callback;
    final SocialSdkContactServiceImpl contactService;

    final Bundle extras;

    SelectSingleMobileRecordTask(SocialSdkContactServiceImpl contactService, Bundle bundle, NextOperationCallback nextOperationCallback) {
        this.contactService = contactService;
        this.extras = bundle;
        this.callback = nextOperationCallback;
    }

    public void run() {
        this.contactService.getMicroApplicationContext().showProgressDialog("");
        SocialSdkLoadService.getService().enableExtraSdk();
        SocialSdkLoadService.getService().loadSdk(false, false, null);
        this.contactService.getMicroApplicationContext().dismissProgressDialog();
        // Runs after the dialog is dismissed, so the record picker is not hidden behind it.
        this.contactService.selectSingleMobileRecord(this.extras, this.callback);
    }
}
