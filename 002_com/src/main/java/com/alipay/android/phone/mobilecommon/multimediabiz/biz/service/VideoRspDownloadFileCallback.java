/*
 * Relays a video file download to the caller's callback through one response object supplied at
 * construction, which error and finish both fill in place. Start and progress are forwarded, and
 * progress also records the total size on the impl. Finish writes a file record for the video id
 * before passing the response on. This callback does not touch the impl's status map. Results are
 * logged once per id, by whichever of finish or error first removes the id's mLogMap entry.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoDownloadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.UCLogUtil;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.VideoFileManager;

class VideoRspDownloadFileCallback implements APFileDownCallback {
    final MultimediaVideoServiceImpl impl;
    final APVideoDownloadCallback callback;
    final String id;
    final boolean hasNetwork;
    final APFileReq req;
    /**
     * Caller-supplied response that from and setFullVideoId change in place on each outcome.
     */
    final APVideoDownloadRsp rsp;
    final long start;
    final APVideoReq videoReq;

    VideoRspDownloadFileCallback(MultimediaVideoServiceImpl impl, APVideoDownloadCallback callback, String id, APVideoReq videoReq, APFileReq req, APVideoDownloadRsp rsp, long start, boolean hasNetwork) {
        this.impl = impl;
        this.callback = callback;
        this.id = id;
        this.videoReq = videoReq;
        this.req = req;
        this.rsp = rsp;
        this.start = start;
        this.hasNetwork = hasNetwork;
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback
    public void onDownloadBatchProgress(APMultimediaTaskModel taskModel, int current, int total, long currentSize, long totalSize) {
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback
    public void onDownloadError(APMultimediaTaskModel taskModel, APFileDownloadRsp fileRsp) {
        this.rsp.from(fileRsp);
        this.rsp.setFullVideoId(this.id);
        if (this.callback != null) {
            // The missing request is filled in only when there is a callback to receive it.
            if (this.rsp.getFileReq() == null) {
                this.rsp.setFileReq(this.req);
            }
            this.callback.onDownloadError(this.rsp);
        }
        if (this.impl.mLogMap.remove(this.id) != null) {
            UCLogUtil.UC_MM_C14(fileRsp.getRetCode(), this.impl.mSize, (int) (System.currentTimeMillis() - this.start), this.id, fileRsp.getTraceId(), 1, fileRsp.getMsg(), this.videoReq.getBizType(), !this.impl.isNeedUcLog(this.hasNetwork, fileRsp.getRetCode()));
        }
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback
    public void onDownloadFinished(APMultimediaTaskModel taskModel, APFileDownloadRsp fileRsp) {
        String fullId = this.id;
        // The video id is the part of the full id before '|'
        VideoFileManager.getInstance().insertRecord(fullId.substring(0, fullId.indexOf('|')), "", 2, 3, this.videoReq.getBusinessId(), this.req.getExpiredTime());
        this.rsp.from(fileRsp);
        this.rsp.setFullVideoId(this.id);
        if (this.callback != null) {
            this.callback.onDownloadFinished(this.rsp);
        }
        if (this.impl.mLogMap.remove(this.id) != null) {
            // Success logs code 0 and an empty message, and the final flag is fixed at false
            // rather than taken from isNeedUcLog.
            UCLogUtil.UC_MM_C14(0, this.impl.mSize, (int) (System.currentTimeMillis() - this.start), this.id, fileRsp.getTraceId(), 1, "", this.videoReq.getBizType(), false);
        }
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback
    public void onDownloadProgress(APMultimediaTaskModel taskModel, int progress, long currentSize, long totalSize) {
        if (this.callback != null) {
            this.callback.onDownloadProgress(taskModel, progress);
        }
        // Stored for the log calls, which read impl.mSize when the download ends.
        this.impl.mSize = totalSize;
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback
    public void onDownloadStart(APMultimediaTaskModel taskModel) {
        if (this.callback != null) {
            this.callback.onDownloadStart(taskModel);
        }
    }
}
