/*
 * Gives an APFileDownCallback in which each of the five callbacks shown has an empty body. A
 * download can therefore be started without a real listener. A subclass can also override just the
 * events it needs, such as onDownloadFinished, while the others stay silent.
 */
package com.alipay.mobile.emotion.util;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;

/**
 *
 * Default file download callback that ignores all events.
 *
 */
public class DefaultAPFileDownCallback implements APFileDownCallback {

    /**
     * Batch progress, reported as taskIndex out of total, is dropped unless a subclass overrides
     * this.
     */
    @Override
    public void onDownloadBatchProgress(APMultimediaTaskModel apMultimediaTaskModel,
                                        int taskIndex, int total, long downloadSize,
                                        long totalSize) {

    }

    /**
     * Errors are swallowed here, so a caller that must react to a failed download has to override
     * this method.
     */
    @Override
    public void onDownloadError(APMultimediaTaskModel apMultimediaTaskModel,
                                APFileDownloadRsp apFileDownloadRsp) {

    }

    @Override
    public void onDownloadFinished(APMultimediaTaskModel apMultimediaTaskModel,
                                   APFileDownloadRsp apFileDownloadRsp) {

    }

    @Override
    public void onDownloadProgress(APMultimediaTaskModel apMultimediaTaskModel,
                                   int progress, long downloadSize, long totalSize) {
    }

    @Override
    public void onDownloadStart(APMultimediaTaskModel apMultimediaTaskModel) {

    }

}
