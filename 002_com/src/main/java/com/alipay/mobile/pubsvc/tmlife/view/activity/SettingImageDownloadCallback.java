/*
 * Receives image download events for the settings screen and writes a debug trace line for each
 * error, progress and success event. None of the events changes the screen or the activity.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class SettingImageDownloadCallback implements APImageDownLoadCallback {
    final TMLifeSettingActivity activity;

    SettingImageDownloadCallback(TMLifeSettingActivity tMLifeSettingActivity) {
        this.activity = tMLifeSettingActivity;
    }

    /**
     * Neither the response nor the exception is logged, only the event name.
     */
    public final void onError(APImageDownloadRsp rsp, Exception exception) {
        LoggerFactory.getTraceLogger().debug("PP_TMLifeSettingActivity", "onError");
    }

    public final void onProcess(String url, int pro) {
        LoggerFactory.getTraceLogger().debug("PP_TMLifeSettingActivity", "onProcess");
    }

    public final void onSucc(APImageDownloadRsp rsp) {
        LoggerFactory.getTraceLogger().debug("PP_TMLifeSettingActivity", "onSucc");
    }
}
