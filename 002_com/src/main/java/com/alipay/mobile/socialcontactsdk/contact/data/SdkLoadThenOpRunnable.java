package com.alipay.mobile.socialcontactsdk.contact.data;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;

/**
 * Loads the extra social SDK while a progress dialog shows, then continues with startMultiCombinedSelect
 * using the captured bundle and callback.
 */
final class SdkLoadThenOpRunnable implements Runnable {
    final SocialSdkContactServiceImpl service;
    final Bundle bundle;
    final NextOpWithActionCallback callback;

    SdkLoadThenOpRunnable(SocialSdkContactServiceImpl socialSdkContactServiceImpl, Bundle bundle, NextOpWithActionCallback nextOpWithActionCallback) {
        this.service = socialSdkContactServiceImpl;
        this.bundle = bundle;
        this.callback = nextOpWithActionCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // enableExtraSdk comes before loadSdk. startMultiCombinedSelect runs only after loadSdk returns and
        // the dialog is dismissed.
        this.service.getMicroApplicationContext().showProgressDialog("");
        SocialSdkLoadService.getService().enableExtraSdk();
        SocialSdkLoadService.getService().loadSdk(false, false, null);
        this.service.getMicroApplicationContext().dismissProgressDialog();
        this.service.startMultiCombinedSelect(this.bundle, this.callback);
    }
}
