/*
 * Logs the outcome of a placeholder image download for the video controller. Success and progress
 * go to the debug log, and failures go to the error log with the exception. All entries are tagged
 * with the controller's name.
 */
package com.alipay.mobile.beehive.video.base;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.mobile.beehive.video.utils.LogUtils;

final class PlaceHolderLoadCallback implements APImageDownLoadCallback {

    final BaseVideoController controller;

    PlaceHolderLoadCallback(BaseVideoController controller){
        this.controller = controller;
    }


    @Override
    public void onSucc(APImageDownloadRsp rsp) {
        // The response is only written to the log; no view or controller state is updated here.
        LogUtils.d("BaseVideoController", "loadPlaceHolder, onSucc, rsp=" + rsp);
    }

    @Override
    public void onProcess(String str, int i) {
        LogUtils.d("BaseVideoController", "loadPlaceHolder, onProcess, i=" + i);
    }

    @Override
    public void onError(APImageDownloadRsp rsp, Exception e) {
        LogUtils.e("BaseVideoController", "loadPlaceHolder, onError, rsp=" + rsp, e);
    }
}
