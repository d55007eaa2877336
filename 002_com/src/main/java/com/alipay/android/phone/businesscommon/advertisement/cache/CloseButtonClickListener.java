/*
 * Download callback for preloaded Lottie zip files, used as LottieCacheUtil.downloadCallback. It
 * ignores start and progress events and logs failures. On completion it wraps the download
 * response in a PreloadUnzipTask and submits it to the shared ad executor, so the unzipping and
 * caching work is left to that task.
 */
package com.alipay.android.phone.businesscommon.advertisement.cache;

import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutorService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;

final class CloseButtonClickListener
    implements APFileDownCallback
{

    public final void onDownloadBatchProgress(APMultimediaTaskModel apmultimediataskmodel, int i, int j, long l, long l1)
    {
    }

    /**
     * Only logs the response, so a failed preload does no retry or cleanup and leaves the cache
     * untouched.
     */
    public final void onDownloadError(APMultimediaTaskModel apmultimediataskmodel, APFileDownloadRsp apfiledownloadrsp)
    {
        AdLog.logWarn((new StringBuilder("preloadLottieZipDownCallback onDownloadError ")).append(apfiledownloadrsp).toString());
    }

    /**
     * The response is passed on as is; PreloadUnzipTask itself drops a null response, a nonzero
     * return code or a missing file request.
     */
    public final void onDownloadFinished(APMultimediaTaskModel apmultimediataskmodel, APFileDownloadRsp apfiledownloadrsp)
    {
        AdExecutorService.getInstance().submitCallback(new PreloadUnzipTask(this, apfiledownloadrsp));
    }

    public final void onDownloadProgress(APMultimediaTaskModel apmultimediataskmodel, int i, long l, long l1)
    {
    }

    public final void onDownloadStart(APMultimediaTaskModel apmultimediataskmodel)
    {
    }
}
