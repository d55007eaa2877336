/*
 * Adapts a file-download callback for a video thumbnail to the caller's video download callback.
 * On error or finish, the response object passed in is filled from the file response, tagged with
 * the full video id and handed to the caller's callback, if there is one. Errors are also logged.
 * Progress only records the total size on the impl, and batch progress and start do nothing.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoDownloadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.UCLogUtil;

class ThumbFileDownloadCallback implements APFileDownCallback {
    final MultimediaVideoServiceImpl impl;
    final APVideoDownloadCallback callback;
    final boolean hasNetwork;
    final String id;
    /**
     * Caller-supplied response that is filled in place; error and finish both write into this same
     * instance.
     */
    final APVideoDownloadRsp loadRsp;
    final APVideoReq videoReq;

    ThumbFileDownloadCallback(MultimediaVideoServiceImpl impl, APVideoDownloadRsp loadRsp, String id, APVideoDownloadCallback callback, APVideoReq videoReq, boolean hasNetwork) {
        this.impl = impl;
        this.loadRsp = loadRsp;
        this.id = id;
        this.callback = callback;
        this.videoReq = videoReq;
        this.hasNetwork = hasNetwork;
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback
    public void onDownloadBatchProgress(APMultimediaTaskModel taskModel, int current, int total, long currentSize, long totalSize) {
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback
    public void onDownloadError(APMultimediaTaskModel taskModel, APFileDownloadRsp fileRsp) {
        this.loadRsp.from(fileRsp);
        this.loadRsp.setFullVideoId(this.id);
        if (this.callback != null) {
            this.callback.onDownloadError(this.loadRsp);
        }
        // Not gated on impl.mLogMap; an error is logged when isNeedUcLog holds, with size and
        // elapsed time passed as 0.
        UCLogUtil.UC_MM_C14(fileRsp.getRetCode(), 0L, 0, this.id, fileRsp.getTraceId(), 0, fileRsp.getMsg(), this.videoReq.getBizType(), !this.impl.isNeedUcLog(this.hasNetwork, fileRsp.getRetCode()));
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback
    public void onDownloadFinished(APMultimediaTaskModel taskModel, APFileDownloadRsp fileRsp) {
        this.loadRsp.from(fileRsp);
        this.loadRsp.setFullVideoId(this.id);
        if (this.callback != null) {
            // Success goes to onThumbDownloadFinished, not onDownloadFinished, and nothing is
            // logged or removed from the impl's maps here.
            this.callback.onThumbDownloadFinished(this.loadRsp);
        }
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback
    public void onDownloadProgress(APMultimediaTaskModel taskModel, int progress, long currentSize, long totalSize) {
        // Stores the total size on the impl, where other callbacks read it as the size for their
        // log entries; the latest progress event from any callback sharing the impl overwrites it.
        this.impl.mSize = totalSize;
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback
    public void onDownloadStart(APMultimediaTaskModel taskModel) {
    }
}
