package com.alipay.android.phone.mobilecommon.multimedia.file;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileUploadRsp;

/**
 * Told how a file upload goes: start, progress, and its end in success or error.
 */
public interface APFileUploadCallback {

    void onUploadStart(APMultimediaTaskModel task);

    void onUploadProgress(APMultimediaTaskModel task, int percent, long current, long total);

    void onUploadFinished(APMultimediaTaskModel task, APFileUploadRsp rsp);

    void onUploadError(APMultimediaTaskModel task, APFileUploadRsp rsp);
}
