/*
 * Download listener for the remote-avatar load. An error ends the edit through onLoadFailed.
 * Progress and success are ignored because the bitmap reaches the cropper through the request's
 * displayer.
 */
package com.alipay.mobile.android.security.avatar.ui;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;

final class DownloadCallback2 implements APImageDownLoadCallback {
    final EditAvatarActivity activity;

    DownloadCallback2(EditAvatarActivity har) {
        this.activity = har;
    }

    @Override
    public final void onError(APImageDownloadRsp rsp, Exception e) {
        activity.onLoadFailed();
    }

    @Override
    public final void onProcess(String path, int progress) {

    }

    @Override
    public final void onSucc(APImageDownloadRsp rsp) {
    }
}
