/*
 * Receives the outcome of a background image download started by AdvertisementNotifier and passes
 * the saved file path to the notifier's loadImageAsync. Only the finish event acts. Start,
 * progress and error events are ignored, so a failed download leaves the colour applied earlier
 * and no image.
 */
package com.alipay.android.phone.home.homeheader;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;

final class DownloadCallback implements APFileDownCallback {
    final AdvertisementNotifier notifier;

    DownloadCallback(AdvertisementNotifier advertisementNotifier) {
        this.notifier = advertisementNotifier;
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback
    public final void onDownloadBatchProgress(APMultimediaTaskModel aPMultimediaTaskModel, int i, int i2, long j, long j2) {
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback
    public final void onDownloadError(APMultimediaTaskModel aPMultimediaTaskModel, APFileDownloadRsp aPFileDownloadRsp) {
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback
    public final void onDownloadFinished(APMultimediaTaskModel aPMultimediaTaskModel, APFileDownloadRsp aPFileDownloadRsp) {
        // Goes on only with return code 0 and a request that has both a cloud id and a save path.
        // If any of these is missing, the result is dropped without a log.
        if (aPFileDownloadRsp != null && aPFileDownloadRsp.getRetCode() == 0 && aPFileDownloadRsp.getFileReq() != null && aPFileDownloadRsp.getFileReq().getCloudId() != null && aPFileDownloadRsp.getFileReq().getSavePath() != null) {
            this.notifier.loadImageAsync(aPFileDownloadRsp.getFileReq().getSavePath());
        }
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback
    public final void onDownloadProgress(APMultimediaTaskModel aPMultimediaTaskModel, int i, long j, long j2) {
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback
    public final void onDownloadStart(APMultimediaTaskModel aPMultimediaTaskModel) {
    }
}
