package com.alipay.android.phone.mobilecommon.multimedia.video;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoDownloadRsp;

/**
 * Told how a video download goes: start, progress, the video or its thumbnail done, or an error
 * with its answer.
 */
public interface APVideoDownloadCallback {

    void onDownloadStart(APMultimediaTaskModel taskModel);

    void onDownloadProgress(APMultimediaTaskModel taskModel, int progress);

    void onDownloadFinished(APVideoDownloadRsp rsp);

    void onThumbDownloadFinished(APVideoDownloadRsp rsp);

    void onDownloadError(APVideoDownloadRsp rsp);
}
