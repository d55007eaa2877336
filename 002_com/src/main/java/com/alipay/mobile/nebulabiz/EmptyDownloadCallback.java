/*
 * Image download callback whose three methods do nothing, so any download given this callback
 * reports its progress, success and errors to no one.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;

final class EmptyDownloadCallback implements APImageDownLoadCallback {
    final H5LongClickOptionPlugin plugin;

    EmptyDownloadCallback(H5LongClickOptionPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public final void onProcess(String str, int i) {

    }

    @Override
    public final void onSucc(APImageDownloadRsp aPImageDownloadRsp) {

    }

    @Override
    public final void onError(APImageDownloadRsp aPImageDownloadRsp, Exception exception) {

    }
}
