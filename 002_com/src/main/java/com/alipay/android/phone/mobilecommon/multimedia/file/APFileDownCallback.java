package com.alipay.android.phone.mobilecommon.multimedia.file;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;

/**
 * Told how a file download goes: the start, the progress, then the end or an error.
 */
public interface APFileDownCallback {

    void onDownloadStart(APMultimediaTaskModel task);

    void onDownloadProgress(APMultimediaTaskModel task, int percent, long current, long total);

    void onDownloadBatchProgress(APMultimediaTaskModel task, int percent, int index, long current, long total);

    void onDownloadFinished(APMultimediaTaskModel task, APFileDownloadRsp rsp);

    void onDownloadError(APMultimediaTaskModel task, APFileDownloadRsp rsp);
}
