/*
 * Receives download events and uses only the finished one. Start, progress, batch progress and
 * error events do nothing. A successful result that carries a cloud id and a save path goes to the
 * notifier, which loads the image from that local path.
 */
package com.alipay.android.phone.home.homeheader;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;

/**
 * Hands the saved file path to the notifier once a download has finished successfully.
 */
final class AdDownloadCallback implements APFileDownCallback {

    final AdvertisementNotifier notifier;

    AdDownloadCallback(AdvertisementNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void onDownloadFinished(APMultimediaTaskModel task, APFileDownloadRsp rsp) {
        if (rsp != null) {

            // A return code of 0 is treated as success. The file request, its cloud id and its
            // save path must all be non-null. If any check fails, nothing happens and nothing is
            // reported.
            if (rsp.getRetCode() == 0 && rsp.getFileReq() != null
                    && rsp.getFileReq().getCloudId() != null && rsp.getFileReq().getSavePath() != null) {
                notifier.loadImageAsync(rsp.getFileReq().getSavePath());
            }

        }

    }


    @Override
    public void onDownloadStart(APMultimediaTaskModel task) {

    }

    @Override
    public void onDownloadProgress(APMultimediaTaskModel task, int downRate, long currSize,
                                   long totalSize) {

    }

    /**
     * Failed downloads are dropped without any action, so the notifier simply never receives an
     * image for them.
     */
    @Override
    public void onDownloadError(APMultimediaTaskModel task, APFileDownloadRsp error) {

    }

    @Override
    public void onDownloadBatchProgress(APMultimediaTaskModel task, int index, int count,
                                        long currSize, long totalSize) {

    }
}
