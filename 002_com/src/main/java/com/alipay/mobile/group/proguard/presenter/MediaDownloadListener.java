/*
 * Callback for a file download. It only logs the progress, start and error events, and on finish
 * it records the saved file path in CommunityPresenter's static fields. Because those fields are
 * static, every CommunityPresenter reads the path from the most recent finished download,
 * whichever instance started it.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.mobile.common.logging.LogCatLog;

/* package */ final class MediaDownloadListener implements APFileDownCallback {
    @Override
    public final void onDownloadBatchProgress(APMultimediaTaskModel task,
                                              int batchId,
                                              int finishCount,
                                              long downloadSize,
                                              long totalSize) {
        LogCatLog.d("HomePresenter", "onDownloadBatchProgress");
    }

    @Override
    public final void onDownloadError(APMultimediaTaskModel task,
                                      APFileDownloadRsp resp) {
        LogCatLog.d("HomePresenter", "onDownloadError");
    }

    @Override
    public final void onDownloadFinished(APMultimediaTaskModel task,
                                         APFileDownloadRsp resp) {
        // A null response leaves the static fields unchanged; otherwise getFileReq must return
        // non-null, or this line throws.
        if (resp != null) {
            CommunityPresenter.currentImageUrl = resp.getFileReq().getSavePath();
            // firstLoad is cleared only by a finished download; errors and progress events leave
            // it as it was.
            CommunityPresenter.firstLoad = false;
            LogCatLog.d("HomePresenter", "onDownloadFinished" +
                    CommunityPresenter.currentImageUrl);
        }

    }

    @Override
    public final void onDownloadProgress(APMultimediaTaskModel task,
                                         int progress,
                                         long downloadSize,
                                         long totalSize) {
        LogCatLog.d("HomePresenter", "onDownloadProgress");
    }

    @Override
    public final void onDownloadStart(APMultimediaTaskModel task) {
        LogCatLog.d("HomePresenter", "onDownloadStart");
    }
}
