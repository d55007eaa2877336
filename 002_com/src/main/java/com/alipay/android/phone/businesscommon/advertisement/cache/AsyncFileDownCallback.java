/*
 * Download listener for background file fetches that only logs: errors at warn level and
 * completions at debug level, each with the response text. Start and progress callbacks do
 * nothing, and the outcome is not stored anywhere.
 */
package com.alipay.android.phone.businesscommon.advertisement.cache;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;

final class AsyncFileDownCallback implements APFileDownCallback
{
  public final void onDownloadBatchProgress(APMultimediaTaskModel task, int total, int currentOrder, long currentNum, long callbackId)
  {
  }

  public final void onDownloadError(APMultimediaTaskModel task, APFileDownloadRsp response)
  {
    // StringBuilder.append writes "null" for a missing response, so this log line does not fail on
    // it.
    AdLog.logWarn(new StringBuilder("asyncFileDownCallback onDownloadError ").append(response).toString());
  }

  public final void onDownloadFinished(APMultimediaTaskModel task, APFileDownloadRsp response)
  {
    AdLog.logDebug(new StringBuilder("asyncFileDownCallback onDownloadFinished ").append(response).toString());
  }

  public final void onDownloadProgress(APMultimediaTaskModel task, int progress, long cost, long count)
  {
  }

  public final void onDownloadStart(APMultimediaTaskModel task)
  {
  }
}
