/*
 * Receives the result of loading a video thumbnail as an image and relays it to a video download
 * callback. An error is converted to a video response, clears the id's status entry and reaches
 * the caller. It is then logged only when it is not a cancel or reuse and the id still has an
 * mLogMap entry. Success is handed to a ThumbImageDownloadRunnable, which reads this object's
 * fields to finish the thumbnail and possibly start the full video download.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import android.os.Looper;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageRetMsg;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoDownloadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.common.TaskScheduleManager;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.assist.ViewWrapper;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.UCLogUtil;

class ThumbImageDownloadCallback implements APImageDownLoadCallback {
    final MultimediaVideoServiceImpl impl;
    final APVideoDownloadCallback callback;
    final boolean hasNetwork;
    final String id;
    final APVideoReq req;
    /**
     * Time the load began, in milliseconds; the logged elapsed time is the current time minus this
     * value, cast to int.
     */
    final long start;
    final ViewWrapper viewWrapper;

    ThumbImageDownloadCallback(MultimediaVideoServiceImpl impl, ViewWrapper viewWrapper, APVideoDownloadCallback callback, String id, APVideoReq req, long start, boolean hasNetwork) {
        this.impl = impl;
        this.viewWrapper = viewWrapper;
        this.callback = callback;
        this.id = id;
        this.req = req;
        this.start = start;
        this.hasNetwork = hasNetwork;
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback
    public void onError(APImageDownloadRsp imageRsp, Exception e) {
        APVideoDownloadRsp videoRsp = new APVideoDownloadRsp();
        videoRsp.from(imageRsp);
        videoRsp.setFullVideoId(this.id);
        this.impl.mStatus.remove(this.id);
        if (this.callback != null) {
            this.callback.onDownloadError(videoRsp);
        }
        APImageRetMsg retmsg = imageRsp.getRetmsg();
        // Cancelled and reused-view failures are not logged
        if (retmsg == null || retmsg.getCode().ordinal() == APImageRetMsg.RETCODE.CANCEL.ordinal() || retmsg.getCode().ordinal() == APImageRetMsg.RETCODE.REUSE.ordinal() || this.impl.mLogMap.remove(this.id) == null) {
            return;
        }
        // Logs the enum ordinal as the return code, the size last stored on the impl and an empty
        // trace id.
        UCLogUtil.UC_MM_C14(imageRsp.getRetmsg().getCode().ordinal(), this.impl.mSize, (int) (System.currentTimeMillis() - this.start), this.id, "", 0, imageRsp.getRetmsg().getMsg(), this.req.getBizType(), !this.impl.isNeedUcLog(this.hasNetwork, imageRsp.getRetmsg().getCode().ordinal()));
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback
    public void onProcess(String source, int progress) {
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback
    public void onSucc(APImageDownloadRsp imageRsp) {
        // The continuation gets this callback as its owner, so it can read the id, request, view
        // wrapper and callback.
        ThumbImageDownloadRunnable thumbImageDownloadRunnable = new ThumbImageDownloadRunnable(this, imageRsp);
        // Move off the main thread before continuing
        if (Looper.myLooper() == Looper.getMainLooper()) {
            TaskScheduleManager.get().execute(thumbImageDownloadRunnable);
        } else {
            thumbImageDownloadRunnable.run();
        }
    }
}
