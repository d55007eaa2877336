/*
 * Defers a common contact selection until the extra social SDK is enabled and loaded. A blank
 * progress dialog stays up meanwhile. Then the saved user id, extras and callback are passed to
 * selectContactCommon on the service.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import android.os.Bundle;

import com.alipay.mobile.personalbase.select.SelectCallback;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;

final class SelectContactCommonTask implements Runnable {
    /** the callback for select */
    final SelectCallback callback;
    final SocialSdkContactServiceImpl contactService;

    final Bundle extras;
    final String userId;

    SelectContactCommonTask(SocialSdkContactServiceImpl contactService, String userId, Bundle bundle, SelectCallback selectCallback) {
        this.contactService = contactService;
        this.userId = userId;
        this.extras = bundle;
        this.callback = selectCallback;
    }

    public void run() {
        this.contactService.getMicroApplicationContext().showProgressDialog("");
        SocialSdkLoadService.getService().enableExtraSdk();
        SocialSdkLoadService.getService().loadSdk(false, false, null);
        this.contactService.getMicroApplicationContext().dismissProgressDialog();
        // The dialog is dismissed before the selection starts, so the picker opens with no dialog
        // over it. The selection is reached only after loadSdk has returned.
        this.contactService.selectContactCommon(this.userId, this.extras, this.callback);
    }
}
