package com.alipay.mobile.egg.chatapp;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Download callback of an egg image: start, finish and error are only logged.
 */
final class EggFileDownloadCallback implements APFileDownCallback {
    final EggMgr mgr;

    EggFileDownloadCallback(EggMgr mgr) {
        this.mgr = mgr;
    }

    @Override
    public void onDownloadStart(APMultimediaTaskModel task) {
        LoggerFactory.getTraceLogger().warn(EggMgr.TAG, "onDownloadStart");
    }

    @Override
    public void onDownloadProgress(APMultimediaTaskModel task, int progress, long speed, long remainingTime) {
    }

    @Override
    public void onDownloadBatchProgress(APMultimediaTaskModel batchTask, int finishedCount, int totalCount, long speed, long remainingTime) {
    }

    @Override
    public void onDownloadFinished(APMultimediaTaskModel task, APFileDownloadRsp downFileRsp) {
        LoggerFactory.getTraceLogger().warn(EggMgr.TAG, "onDownloadFinished:" + downFileRsp);
    }

    @Override
    public void onDownloadError(APMultimediaTaskModel task, APFileDownloadRsp downFileRsp) {
        LoggerFactory.getTraceLogger().warn(EggMgr.TAG, "onDownloadError:" + downFileRsp);
    }
}
