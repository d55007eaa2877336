/*
 * Relays a video file upload to the caller's upload callback and maps the result back to local
 * ids. Progress from the file upload is rescaled into the range from index to 100 and reported
 * through a counter passed in, which only moves up. On finish, the supplied response is filled
 * with the cloud video id and a combined id, and the cloud ids of the video and thumbnail are
 * linked to the local id in VideoFileManager before the caller is told. Errors get a fresh
 * response instead. Each outcome is logged once per local id through mLogMap.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileUploadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoUpReq;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoUploadRsp;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.UCLogUtil;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.VideoFileManager;

import java.util.concurrent.atomic.AtomicInteger;

class VideoUploadFileCallback implements APFileUploadCallback {
    final MultimediaVideoServiceImpl impl;
    final APVideoUploadCallback callback;
    final int duration;
    final int fps;
    final boolean hasNetwork;
    /**
     * Lower bound of the reported progress: a file progress of 0 maps to this value and 100 maps
     * to 100.
     */
    final int index;
    final String id;
    /**
     * Counter passed in by the caller that holds the highest progress reported; this class only
     * ever raises it.
     */
    final AtomicInteger lastProgress;
    final APVideoUploadRsp rsp;
    final long size;
    final long startTime;
    final APVideoUpReq upReq;

    VideoUploadFileCallback(MultimediaVideoServiceImpl impl, APVideoUploadCallback callback, int index, AtomicInteger lastProgress, APVideoUploadRsp rsp, String id, long size, long startTime, int fps, int duration, APVideoUpReq upReq, boolean hasNetwork) {
        this.impl = impl;
        this.callback = callback;
        this.index = index;
        this.lastProgress = lastProgress;
        this.rsp = rsp;
        this.id = id;
        this.size = size;
        this.startTime = startTime;
        this.fps = fps;
        this.duration = duration;
        this.upReq = upReq;
        this.hasNetwork = hasNetwork;
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.file.APFileUploadCallback
    public void onUploadError(APMultimediaTaskModel taskModel, APFileUploadRsp fileRsp) {
        // Errors use a new response object and leave the supplied rsp untouched.
        APVideoUploadRsp videoRsp = new APVideoUploadRsp();
        videoRsp.setRsp(fileRsp);
        if (this.callback != null) {
            this.callback.onUploadError(videoRsp);
        }
        if (this.impl.mLogMap.remove(this.id) != null) {
            UCLogUtil.UC_MM_C13(fileRsp.getRetCode(), this.size, (int) (System.currentTimeMillis() - this.startTime), this.fps, this.duration, "", fileRsp.getExtra(UCLogUtil.KEY_MD5), fileRsp.getTraceId(), 0, this.upReq.getVideoType(), 1, fileRsp.getMsg(), this.upReq.getBizType(), !this.impl.isNeedUcLog(this.hasNetwork, fileRsp.getRetCode()));
        }
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.file.APFileUploadCallback
    public void onUploadFinished(APMultimediaTaskModel taskModel, APFileUploadRsp fileRsp) {
        this.rsp.setRsp(fileRsp);
        this.rsp.mVideoId = taskModel.getCloudId();
        APVideoUploadRsp uploadRsp = this.rsp;
        // The combined id is the cloud video id, then '|', then the thumbnail id already held in
        // rsp. For example, "v1" and "t1" give "v1|t1", and a thumbnail id that was never set
        // appears as "null".
        uploadRsp.mId = uploadRsp.mVideoId + "|" + this.rsp.mThumbId;
        VideoFileManager.getInstance().setCloudIdByLocalId(this.rsp.mVideoId, this.id);
        // The thumbnail's cloud id is keyed by the local id plus "_thumb".
        VideoFileManager.getInstance().setCloudIdByLocalId(this.rsp.mThumbId, this.id + "_thumb");
        if (this.callback != null) {
            this.callback.onUploadFinished(this.rsp);
        }
        if (this.impl.mLogMap.remove(this.id) != null) {
            UCLogUtil.UC_MM_C13(0, this.size, (int) (System.currentTimeMillis() - this.startTime), this.fps, this.duration, taskModel.getCloudId(), fileRsp.getExtra(UCLogUtil.KEY_MD5), fileRsp.getTraceId(), 0, this.upReq.getVideoType(), 1, fileRsp.getMsg(), this.upReq.getBizType(), false);
        }
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.file.APFileUploadCallback
    public void onUploadProgress(APMultimediaTaskModel taskModel, int progress, long currentSize, long totalSize) {
        if (this.callback != null) {
            // Scale the file progress into the range above the starting index; never report a lower value
            int overallProgress = ((progress * (100 - this.index)) / 100) + this.index;
            if (overallProgress > this.lastProgress.get()) {
                this.lastProgress.set(overallProgress);
            }
            this.callback.onUploadProgress(taskModel, this.lastProgress.get());
        }
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.file.APFileUploadCallback
    public void onUploadStart(APMultimediaTaskModel taskModel) {
    }
}
