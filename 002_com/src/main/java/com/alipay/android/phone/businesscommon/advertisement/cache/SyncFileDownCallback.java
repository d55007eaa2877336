/*
 * Download listener for synchronous file fetches. Both error and finish log the response and store
 * it in the static AdvertisementUtils.lastSyncResponse, so the field holds whichever outcome
 * arrived last. Start and progress events are ignored.
 */
package com.alipay.android.phone.businesscommon.advertisement.cache;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;

final class SyncFileDownCallback
  implements APFileDownCallback
{
  public final void onDownloadBatchProgress(APMultimediaTaskModel task, int total, int currentOrder, long currentNum, long callbackId)
  {
  }

  public final void onDownloadError(APMultimediaTaskModel task, APFileDownloadRsp response)
  {
    // String.valueOf turns a missing response into "null" instead of throwing.
    AdLog.logWarn("syncFileDownCallback onDownloadError ".concat(String.valueOf(response)));
    // Error and finish write the same shared field, so each download's response replaces the one
    // stored before it.
    AdvertisementUtils.lastSyncResponse = response;
  }

  public final void onDownloadFinished(APMultimediaTaskModel task, APFileDownloadRsp response)
  {
    AdLog.logDebug("syncFileDownCallback onDownloadFinished ".concat(String.valueOf(response)));
    AdvertisementUtils.lastSyncResponse = response;
  }

  public final void onDownloadProgress(APMultimediaTaskModel item, int process, long cost, long count)
  {
  }

  public final void onDownloadStart(APMultimediaTaskModel task)
  {
  }
}
