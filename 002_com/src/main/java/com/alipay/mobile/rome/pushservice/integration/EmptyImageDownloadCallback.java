/*
 * Image download callback whose error, progress and success methods all have empty bodies, so a
 * download given this callback runs with its outcome ignored. It keeps the PushNotifier it was
 * created with in a final field.
 */
package com.alipay.mobile.rome.pushservice.integration;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;

final class EmptyImageDownloadCallback implements APImageDownLoadCallback {
    final PushNotifier owner;

    EmptyImageDownloadCallback(PushNotifier pushNotifier) {
        this.owner = pushNotifier;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onError(APImageDownloadRsp rsp, Exception exception) {
    }

    public final void onProcess(String str, int i) {
    }

    public final void onSucc(APImageDownloadRsp rsp) {
    }
}
