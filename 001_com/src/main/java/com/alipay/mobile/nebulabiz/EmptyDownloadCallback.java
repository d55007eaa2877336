/*
 * Image download listener that ignores every event: the error, progress and success callbacks all
 * have empty bodies, so a download started with it gets no result handling here.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;

final class EmptyDownloadCallback implements APImageDownLoadCallback {
    final H5LongClickOptionPlugin plugin;

    EmptyDownloadCallback(H5LongClickOptionPlugin h5LongClickOptionPlugin) {
        this.plugin = h5LongClickOptionPlugin;
    }

    /**
     * Failures produce no toast and no log.
     */
    @Override
    public final void onError(APImageDownloadRsp paramAPImageDownloadRsp, Exception paramException) {
    }

    @Override
    public final void onProcess(String paramString, int paramInt) {
    }

    @Override
    public final void onSucc(APImageDownloadRsp paramAPImageDownloadRsp) {
    }
}
