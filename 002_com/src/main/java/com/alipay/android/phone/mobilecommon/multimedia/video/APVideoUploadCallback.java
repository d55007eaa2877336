package com.alipay.android.phone.mobilecommon.multimedia.video;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoUploadRsp;

/**
 * Told how a video upload goes: start, progress, done, or an error with its answer.
 */
public interface APVideoUploadCallback {

    void onUploadStart(APMultimediaTaskModel taskModel);

    void onUploadProgress(APMultimediaTaskModel taskModel, int progress);

    void onUploadFinished(APVideoUploadRsp rsp);

    void onUploadError(APVideoUploadRsp rsp);
}
