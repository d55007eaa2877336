/*
 * Finishes a successful thumbnail load. If the impl reports the view as reused, the caller gets an
 * error carrying return code 8 and the status entry is cleared. Otherwise the caller gets
 * onThumbDownloadFinished. When the request forces video, a clone of the request is then sent to
 * downloadVideo with a wrapper callback built from the owner's impl, callback and view wrapper.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoReq;

class ThumbImageDownloadRunnable implements Runnable {
    final APImageDownloadRsp rsp;
    final ThumbImageDownloadCallback owner;

    ThumbImageDownloadRunnable(ThumbImageDownloadCallback owner, APImageDownloadRsp rsp) {
        this.owner = owner;
        this.rsp = rsp;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.owner.impl.checkViewReused(this.owner.viewWrapper)) {
            if (this.owner.callback != null) {
                APVideoDownloadRsp videoRsp = new APVideoDownloadRsp();
                videoRsp.from(this.rsp);
                videoRsp.setFullVideoId(this.owner.id);
                videoRsp.setRetCode(8);
                this.owner.callback.onDownloadError(videoRsp);
            }
            this.owner.impl.mStatus.remove(this.owner.id);
            return;
        }
        if (this.owner.callback != null) {
            APVideoDownloadRsp videoRsp = new APVideoDownloadRsp();
            videoRsp.from(this.rsp);
            videoRsp.setFullVideoId(this.owner.id);
            this.owner.callback.onThumbDownloadFinished(videoRsp);
        }
        // Only the plain thumbnail path removes the status entry here; the forced-video path
        // returns with the entry still present.
        if (this.owner.req.isForceVideo()) {
            APVideoReq clone = this.owner.req.clone();
            clone.setVideoDownloadCallback(new MultimediaVideoServiceImpl$APVideoDownloadCallbackWrapper(this.owner.impl, this.owner.callback, this.owner.viewWrapper));
            this.owner.impl.downloadVideo(clone);
            return;
        }
        this.owner.impl.mStatus.remove(this.owner.id);
    }
}
