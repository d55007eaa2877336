/*
 * Download callback that ImageLoadWrapper.loadImage passes to the image service. It only writes
 * trace logs: a warning on failure and a debug line on success.
 */
package com.alipay.mobile.fund.util;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class ImageDownloadCallback implements APImageDownLoadCallback {
    ImageDownloadCallback() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onProcess(String url, int curSize) {
    }

    @Override
    public final void onError(APImageDownloadRsp rsp, Exception e) {
        // The warning joins the source path, the response's return message and the exception
        // message, so one log line describes the failure.
        LoggerFactory.getTraceLogger().warn("ImageLoadWrapper", "图片下载失败url " + rsp.getSourcePath() + "\n returnMsg " + rsp.getRetmsg().getMsg() + "\n Exception " + e.getMessage());
    }

    @Override
    public final void onSucc(APImageDownloadRsp rsp) {
        LoggerFactory.getTraceLogger().debug("ImageLoadWrapper", "图片下载成功 url = " + rsp.getSourcePath());
    }

}
