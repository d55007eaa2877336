/*
 * Loads the extra social SDK while a progress dialog shows, then continues with
 * setupChatRoomFromCombined using the captured bundle and callback.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;

final class SdkLoadThenChatRoomRunnable implements Runnable {
    final SocialSdkContactServiceImpl service;
    final Bundle bundle;
    final NextOpWithActionCallback callback;

    SdkLoadThenChatRoomRunnable(SocialSdkContactServiceImpl socialSdkContactServiceImpl, Bundle bundle, NextOpWithActionCallback nextOpWithActionCallback) {
        this.service = socialSdkContactServiceImpl;
        this.bundle = bundle;
        this.callback = nextOpWithActionCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // enableExtraSdk is called before loadSdk, and the dialog stays up on this thread until
        // loadSdk returns; setupChatRoomFromCombined runs only after the dialog is dismissed.
        this.service.getMicroApplicationContext().showProgressDialog("");
        SocialSdkLoadService.getService().enableExtraSdk();
        SocialSdkLoadService.getService().loadSdk(false, false, null);
        this.service.getMicroApplicationContext().dismissProgressDialog();
        this.service.setupChatRoomFromCombined(this.bundle, this.callback);
    }
}
