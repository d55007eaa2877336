/*
 * Relays a video file download to the caller's video download callback while keeping the impl's
 * per-id status entry and log bookkeeping. Start and progress are forwarded, and progress also
 * updates the status entry and the impl's stored size. Finish and error both remove the status
 * entry first. Finish also records the video in VideoFileManager. Each outcome is logged at most
 * once per id, by consuming the id's mLogMap entry.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoDownloadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoLoadStatus;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.UCLogUtil;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.VideoFileManager;

class VideoDownloadFileCallback implements APFileDownCallback {
    final MultimediaVideoServiceImpl impl;
    final APVideoDownloadCallback callback;
    final boolean hasNetwork;
    /**
     * The full id is the key in mStatus and mLogMap and is set on every response; vid is the id
     * written to the file record.
     */
    final String id;
    final APFileReq req;
    final long start;
    final String vid;

    VideoDownloadFileCallback(MultimediaVideoServiceImpl impl, APVideoDownloadCallback callback, String id, String vid, APFileReq req, long start, boolean hasNetwork) {
        this.impl = impl;
        this.callback = callback;
        this.id = id;
        this.vid = vid;
        this.req = req;
        this.start = start;
        this.hasNetwork = hasNetwork;
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback
    public void onDownloadBatchProgress(APMultimediaTaskModel taskModel, int current, int total, long currentSize, long totalSize) {
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback
    public void onDownloadError(APMultimediaTaskModel taskModel, APFileDownloadRsp fileRsp) {
        this.impl.mStatus.remove(this.id);
        if (this.callback != null) {
            APVideoDownloadRsp videoRsp = new APVideoDownloadRsp();
            videoRsp.from(fileRsp);
            videoRsp.setFullVideoId(this.id);
            // Falls back to this callback's request when the copied response has none, so the
            // caller can still see what was requested.
            if (videoRsp.getFileReq() == null) {
                videoRsp.setFileReq(this.req);
            }
            this.callback.onDownloadError(videoRsp);
        }
        // Removing the entry both tests and consumes it, so a second error, or a finish for the
        // same id, will not log again.
        if (this.impl.mLogMap.remove(this.id) != null) {
            UCLogUtil.UC_MM_C14(fileRsp.getRetCode(), this.impl.mSize, (int) (System.currentTimeMillis() - this.start), this.id, fileRsp.getTraceId(), 1, fileRsp.getMsg(), this.req.getBizType(), !this.impl.isNeedUcLog(this.hasNetwork, fileRsp.getRetCode()));
        }
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback
    public void onDownloadFinished(APMultimediaTaskModel taskModel, APFileDownloadRsp fileRsp) {
        this.impl.mStatus.remove(this.id);
        // The record uses vid, not the full id, with the business id and expiry time taken from
        // the file request.
        VideoFileManager.getInstance().insertRecord(this.vid, "", 2, 3, this.req.getBusinessId(), this.req.getExpiredTime());
        if (this.callback != null) {
            APVideoDownloadRsp videoRsp = new APVideoDownloadRsp();
            videoRsp.from(fileRsp);
            videoRsp.setFullVideoId(this.id);
            this.callback.onDownloadFinished(videoRsp);
        }
        if (this.impl.mLogMap.remove(this.id) != null) {
            // Success logs return code 0 and an empty message, and passes false as the last flag
            // without consulting isNeedUcLog.
            UCLogUtil.UC_MM_C14(0, this.impl.mSize, (int) (System.currentTimeMillis() - this.start), this.id, fileRsp.getTraceId(), 1, "", this.req.getBizType(), false);
        }
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback
    public void onDownloadProgress(APMultimediaTaskModel taskModel, int progress, long currentSize, long totalSize) {
        APVideoLoadStatus status = this.impl.mStatus.get(this.id);
        // Progress updates only an entry that already exists. Once finish or error has removed it,
        // late progress events leave mStatus alone but still reach the callback.
        if (status != null) {
            status.mProgress = progress;
            status.mStatus = 3;
            this.impl.mStatus.put(this.id, status);
        }
        if (this.callback != null) {
            this.callback.onDownloadProgress(taskModel, progress);
        }
        this.impl.mSize = totalSize;
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback
    public void onDownloadStart(APMultimediaTaskModel taskModel) {
        if (this.callback != null) {
            this.callback.onDownloadStart(taskModel);
        }
    }
}
