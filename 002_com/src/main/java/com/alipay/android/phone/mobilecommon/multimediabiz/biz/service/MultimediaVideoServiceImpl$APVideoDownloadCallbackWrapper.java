/*
 * Wraps a video download callback so that each event reaches it only when it is non-null, and a
 * finished download is turned into an error whenever the service reports the view as reused. The
 * reuse check runs with the ViewWrapper captured at construction, at the moment the download
 * finishes rather than when it started. Start, progress, thumbnail and error events pass through
 * unchanged.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoDownloadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.assist.ViewWrapper;

class MultimediaVideoServiceImpl$APVideoDownloadCallbackWrapper
  implements APVideoDownloadCallback
{
  /**
   * May be null; every method checks it first, so a null callback makes this wrapper silently drop
   * all events.
   */
  private APVideoDownloadCallback callback;
  final MultimediaVideoServiceImpl service;
  private ViewWrapper viewWrapper;

  public MultimediaVideoServiceImpl$APVideoDownloadCallbackWrapper(MultimediaVideoServiceImpl service, APVideoDownloadCallback callback, ViewWrapper viewWrapper)
  {
    this.service = service;
    this.callback = callback;
    this.viewWrapper = viewWrapper;
  }

  public void onDownloadError(APVideoDownloadRsp rsp)
  {
    if (this.callback != null)
      this.callback.onDownloadError(rsp);
  }

  public void onDownloadFinished(APVideoDownloadRsp rsp)
  {
    if (this.callback != null)
    {
      // A reused view no longer shows this video, so report it as an error
      if (this.service.checkViewReused(this.viewWrapper))
      {
        // The same response object is changed in place before being handed to onDownloadError, so
        // the caller sees its return code overwritten with 8 rather than the original value.
        rsp.setRetCode(8);
        this.callback.onDownloadError(rsp);
      }
      else
        this.callback.onDownloadFinished(rsp);
    }
  }

  public void onDownloadProgress(APMultimediaTaskModel taskModel, int progress)
  {
    if (this.callback != null)
      this.callback.onDownloadProgress(taskModel, progress);
  }

  public void onDownloadStart(APMultimediaTaskModel taskModel)
  {
    if (this.callback != null)
      this.callback.onDownloadStart(taskModel);
  }

  public void onThumbDownloadFinished(APVideoDownloadRsp rsp)
  {
    if (this.callback != null)
      this.callback.onThumbDownloadFinished(rsp);
  }
}
