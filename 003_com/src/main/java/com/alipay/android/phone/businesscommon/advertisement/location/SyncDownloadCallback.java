/*
 * Logs each download outcome and stores the response in the static AdUtils.downloadRsp on both
 * error and finish, so code reading that field afterwards gets the latest response whichever way
 * the download ended. Start and progress events are ignored.
 */
package com.alipay.android.phone.businesscommon.advertisement.location;

import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;

final class SyncDownloadCallback implements APFileDownCallback {
    SyncDownloadCallback() {
    }

    @Override
    public final void onDownloadBatchProgress(APMultimediaTaskModel aPMultimediaTaskModel, int i, int i2, long j, long j2) {
    }

    @Override
    public final void onDownloadError(APMultimediaTaskModel aPMultimediaTaskModel, APFileDownloadRsp aPFileDownloadRsp) {
        AdLogger.error("syncFileDownCallback onDownloadError " + aPFileDownloadRsp);
        // Error responses are stored here too, so a non-null downloadRsp alone does not mean the
        // download succeeded.
        AdUtils.downloadRsp = aPFileDownloadRsp;
    }

    @Override
    public final void onDownloadFinished(APMultimediaTaskModel aPMultimediaTaskModel, APFileDownloadRsp aPFileDownloadRsp) {
        AdLogger.info("syncFileDownCallback onDownloadFinished " + aPFileDownloadRsp);
        AdUtils.downloadRsp = aPFileDownloadRsp;
    }

    @Override
    public final void onDownloadProgress(APMultimediaTaskModel aPMultimediaTaskModel, int i, long j, long j2) {
    }

    @Override
    public final void onDownloadStart(APMultimediaTaskModel aPMultimediaTaskModel) {
    }
}
