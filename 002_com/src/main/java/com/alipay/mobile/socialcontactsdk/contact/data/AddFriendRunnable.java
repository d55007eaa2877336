/*
 * Defers a call to SocialSdkContactServiceImpl.addFriend, capturing the request bundle and
 * verification callback so the request runs on whichever thread executes this Runnable.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.contact.AddFriendVerifyCallBack;

final class AddFriendRunnable implements Runnable {
    final SocialSdkContactServiceImpl service;
    final Bundle bundle;
    final AddFriendVerifyCallBack callBack;

    AddFriendRunnable(SocialSdkContactServiceImpl socialSdkContactServiceImpl, Bundle bundle, AddFriendVerifyCallBack addFriendVerifyCallBack) {
        this.service = socialSdkContactServiceImpl;
        this.bundle = bundle;
        this.callBack = addFriendVerifyCallBack;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Bundle and callback are passed through unchanged.
        this.service.addFriend(this.bundle, this.callBack);
    }
}
