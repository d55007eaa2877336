/*
 * Forwards a failed load and its download response to the LoadInfo's onLoadFailed callback,
 * passing the LoadInfo itself back.
 */
package com.alipay.mobile.beehive.photo.data;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;

final class LoadFailedTask implements Runnable {
    LoadFailedTask(LoadInfo loadInfo, APImageDownloadRsp aPImageDownloadRsp) {
        this.info = loadInfo;
        this.rsp = aPImageDownloadRsp;
    }

    public final void run() {
        this.info.onLoadFailed(this.info, this.rsp);
    }

    final APImageDownloadRsp rsp;
    final LoadInfo info;
}
