/*
 * Receives events from a multimedia file download and only logs its outcome: an error response at
 * error level and a finished response at info level, while the start and progress callbacks do
 * nothing. It holds no state, so one instance can serve any number of downloads, and unlike
 * SyncDownloadCallback it does not publish the response for later reading.
 */
package com.alipay.android.phone.businesscommon.advertisement.location;

import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;

final class AsyncDownloadCallback implements APFileDownCallback {
    AsyncDownloadCallback() {
    }

    @Override
    public final void onDownloadBatchProgress(APMultimediaTaskModel aPMultimediaTaskModel, int i, int i2, long j, long j2) {
    }

    @Override
    public final void onDownloadError(APMultimediaTaskModel aPMultimediaTaskModel, APFileDownloadRsp aPFileDownloadRsp) {
        AdLogger.error("asyncFileDownCallback onDownloadError " + aPFileDownloadRsp);
    }

    @Override
    public final void onDownloadFinished(APMultimediaTaskModel aPMultimediaTaskModel, APFileDownloadRsp aPFileDownloadRsp) {
        AdLogger.info("asyncFileDownCallback onDownloadFinished " + aPFileDownloadRsp);
    }

    @Override
    public final void onDownloadProgress(APMultimediaTaskModel aPMultimediaTaskModel, int i, long j, long j2) {
    }

    @Override
    public final void onDownloadStart(APMultimediaTaskModel aPMultimediaTaskModel) {
    }
}
