package com.alipay.mobile.socialcontactsdk.contact.data;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;

/**
 * Same load sequence as the plain variant, but it continues with startSingleCombinedSelect using the
 * captured bundle and callback.
 */
final class SdkLoadThenOpAltRunnable implements Runnable {
    final SocialSdkContactServiceImpl service;
    final Bundle bundle;
    final NextOpWithActionCallback callback;

    SdkLoadThenOpAltRunnable(SocialSdkContactServiceImpl socialSdkContactServiceImpl, Bundle bundle, NextOpWithActionCallback nextOpWithActionCallback) {
        this.service = socialSdkContactServiceImpl;
        this.bundle = bundle;
        this.callback = nextOpWithActionCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // enableExtraSdk comes before loadSdk. startSingleCombinedSelect runs only after loadSdk
        // returns and the dialog is dismissed.
        this.service.getMicroApplicationContext().showProgressDialog("");
        SocialSdkLoadService.getService().enableExtraSdk();
        SocialSdkLoadService.getService().loadSdk(false, false, null);
        this.service.getMicroApplicationContext().dismissProgressDialog();
        this.service.startSingleCombinedSelect(this.bundle, this.callback);
    }
}
