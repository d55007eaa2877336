/*
 * Implements every download callback of APFileDownCallback with an empty body. It can be passed
 * where progress and results are ignored, or extended so that a subclass overrides only the events
 * it needs.
 */
package com.alipay.mobile.emotion.widget;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;

public class DefaultAPFileDownCallback implements APFileDownCallback{
    @Override
    public void onDownloadStart(APMultimediaTaskModel model) {
    }

    @Override
    public void onDownloadProgress(APMultimediaTaskModel model, int index, long progress, long max) {
    }

    @Override
    public void onDownloadBatchProgress(APMultimediaTaskModel model, int total, int index,long progress, long max) {
    }

    @Override
    public void onDownloadFinished(APMultimediaTaskModel model,APFileDownloadRsp response) {
    }

    @Override
    public void onDownloadError(APMultimediaTaskModel model,APFileDownloadRsp response) {
    }

}
