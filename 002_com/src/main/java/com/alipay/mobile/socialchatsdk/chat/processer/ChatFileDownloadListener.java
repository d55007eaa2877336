/*
 * Reports file downloads back to the ChatResourceProcesser it was built with. Each finished or
 * failed download passes its request's cloud id to removeFromCache, while the start and progress
 * callbacks do nothing.
 */
package com.alipay.mobile.socialchatsdk.chat.processer;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;

final class ChatFileDownloadListener implements APFileDownCallback {
    final ChatResourceProcesser myProcesser;

    ChatFileDownloadListener(ChatResourceProcesser chatResourceProcesser) {
        this.myProcesser = chatResourceProcesser;
    }

    public final void onDownloadStart(APMultimediaTaskModel apMultimediaTaskModel) {
    }

    /**
     * Error and finish both call removeFromCache with the request's cloud id, so every download
     * attempt gets reported. Unlike the other listeners, the id is passed on without an emptiness
     * check.
     */
    public final void onDownloadError(APMultimediaTaskModel apMultimediaTaskModel, APFileDownloadRsp apFileDownloadRsp) {
        // The cloud id is taken from the request carried inside the response, and the task model
        // is not read.
        String str = apFileDownloadRsp.getFileReq().getCloudId();
        this.myProcesser.traceLogger.verbose("SocialSdk_Sdk", "文件下载资源失败 " + str);
        this.myProcesser.removeFromCache(str);
    }

    public final void onDownloadFinished(APMultimediaTaskModel apMultimediaTaskModel, APFileDownloadRsp fileRsp) {
        this.myProcesser.removeFromCache(fileRsp.getFileReq().getCloudId());
    }

    /**
     * Progress updates, single or batch, are not forwarded, so the processer hears only about
     * finished or failed downloads.
     */
    public final void onDownloadProgress(APMultimediaTaskModel apMultimediaTaskModel, int progress, long cur, long rsp) {
    }

    public final void onDownloadBatchProgress(APMultimediaTaskModel apMultimediaTaskModel, int successCount, int hasFinishedCount, long hasFinishedSize, long totalSize) {
    }
}
