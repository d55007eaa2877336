/*
 * Handles loading a video cover thumbnail. Progress is ignored, success logs the response at debug
 * level, and failure logs it at error level.
 */
package com.alipay.mobile.beehive.video.base;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.mobile.beehive.video.utils.LogUtils;

final class VideoThumbLoadCallback implements APImageDownLoadCallback { // 视频封面(缩略图)回调

    final BaseVideoController controller;

    VideoThumbLoadCallback(BaseVideoController controller){
        this.controller = controller;
    }

    @Override
    public void onProcess(String s, int i) {

    }

    @Override
    public void onSucc(APImageDownloadRsp apImageDownloadRsp) {
        LogUtils.d("BaseVideoController", "loadVideoThumb success, resp=" + apImageDownloadRsp);
    }

    /**
     * Only the response is logged; the exception's message and stack trace are not recorded.
     */
    @Override
    public void onError(APImageDownloadRsp apImageDownloadRsp, Exception e) {
        LogUtils.e("BaseVideoController", "loadVideoThumb error, resp=" + apImageDownloadRsp);
    }
}
