/*
 * Receives multimedia service events for one vocabulary download started by
 * ConfigManager.checkVocBinFile. Start and error events are only logged and progress events are
 * ignored, so a failed download is not retried here. When the download finishes, the callback
 * looks the stored cloud id up in the service cache again and hands the cached path to
 * ConfigManager.unzipORBVocFile, which extracts and installs the file on the thread that delivers
 * the callback.
 */
package com.alipay.android.phone.slam;

import android.text.TextUtils;

import com.alipay.android.phone.device.Ant3DLog;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileQueryResult;
import com.alipay.mobile.framework.LauncherApplicationAgent;

final class VocDownloadCallback implements APFileDownCallback {
    final ConfigManager manager;
    /**
     * Captured when the download starts; this id, not the one in the task model, is used for the
     * cache lookup.
     */
    final String cloudId;

    VocDownloadCallback(ConfigManager manager, String cloudId)
    {
        this.manager = manager;
        this.cloudId = cloudId;
    }

    public final void onDownloadBatchProgress(APMultimediaTaskModel model, int batchIndex, int batchCount, long largeSize, long largeSpeed)
    {
    }

    /**
     * Only logs the cloud id and return code; nothing is installed, so a later checkVocBinFile
     * call starts over.
     */
    public final void onDownloadError(APMultimediaTaskModel model, APFileDownloadRsp errorResponse)
    {
        Ant3DLog.info("ConfigManager", "onDownloadError.cloudid=" + model.getCloudId()
                                + ",code=" + errorResponse.getRetCode());
    }

    public final void onDownloadFinished(APMultimediaTaskModel model, APFileDownloadRsp downloadRsp)
    {
        Ant3DLog.info("ConfigManager", "onDownloadFinished.cloudid=" + model.getCloudId());
        MultimediaFileService multimediaFileService = (MultimediaFileService)LauncherApplicationAgent.getInstance()
                                                                                     .getMicroApplicationContext().findServiceByInterface(MultimediaFileService.class
                                                                                                                                                        .getName());
        APFileQueryResult fileQueryResult = multimediaFileService.queryCacheFile(cloudId);
        // Unzips only if the cache query succeeded with a non-empty path, the same test
        // checkVocBinFile uses; otherwise the event ends without further action.
        if (fileQueryResult != null && fileQueryResult.success && !TextUtils.isEmpty(fileQueryResult.path)) {
            manager.unzipORBVocFile(cloudId, fileQueryResult.path);
        }
    }

    public final void onDownloadProgress(APMultimediaTaskModel model, int batchIndex, long largeSize, long largeSpeed)
    {
    }

    public final void onDownloadStart(APMultimediaTaskModel model)
    {
        Ant3DLog.info("ConfigManager", "onDownloadStart.cloudid=" + model.getCloudId());
    }
}
