/*
 * Logs the result of downloading a video cover thumbnail. Success writes the response to the debug
 * log, failure writes it to the error log without the exception, and progress updates are ignored.
 */
package com.alipay.mobile.beehive.video.base;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.mobile.beehive.video.utils.LogUtils;

/**
 * 视频封面(缩略图)下载回调
 */
final class VideoThumbDownloadCallback implements APImageDownLoadCallback {

    final BaseVideoController controller;

    VideoThumbDownloadCallback(BaseVideoController controller){
        this.controller = controller;
    }

    /**
     * Progress callbacks are dropped, so nothing is kept between calls.
     */
    @Override
    public void onProcess(String s, int i) {

    }

    @Override
    public void onSucc(APImageDownloadRsp apImageDownloadRsp) {
        LogUtils.d("BaseVideoController", "loadVideoThumb success, resp=" + apImageDownloadRsp);
    }

    @Override
    public void onError(APImageDownloadRsp apImageDownloadRsp, Exception e) {
        LogUtils.e("BaseVideoController", "loadVideoThumb error, resp=" + apImageDownloadRsp);
    }
}
