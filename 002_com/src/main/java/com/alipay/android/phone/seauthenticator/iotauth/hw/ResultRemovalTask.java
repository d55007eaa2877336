package com.alipay.android.phone.seauthenticator.iotauth.hw;

import com.alipay.mobile.nebula.activity.H5ActivityResultManager;
import com.alipay.mobile.nebula.activity.OnH5ActivityResult;
import com.alipay.security.mobile.auth.AuthenticatorLOG;

final class ResultRemovalTask implements Runnable {
    final UKeyPermissionResultListener listener;
    final OnH5ActivityResult result;

    ResultRemovalTask(UKeyPermissionResultListener listener, OnH5ActivityResult result) {
        this.listener = listener;
        this.result = result;
    }

    public final void run() {
        try {
            Thread.sleep(10L);
        } catch (Exception e) {
            AuthenticatorLOG.error(e);
        }

        H5ActivityResultManager.getInstance().remove(this.result);
    }
}
