/*
 * Drives the first stage of a video upload: the file uploaded here is the thumbnail, and its
 * completion starts the video upload itself. On success, the cache entry for path0 is tagged
 * according to the video type, and uploadVideoInternal is called with a fresh response holding
 * only the thumb id, the original start time, 0 and true. On error, a new response carries the
 * failure to the callback, and a C13 report is sent once per id. Progress is always forwarded,
 * scaled down.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileUploadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoUpReq;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoUploadRsp;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.cache.CacheContext;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.UCLogUtil;

import java.io.File;

class MultimediaVideoServiceImpl$VideoUploadCallback
  implements APFileUploadCallback
{
  final MultimediaVideoServiceImpl service;
  final APVideoUploadCallback callback;
  final boolean hasNetwork;
  final String id;
  final String jpath;
  final String path0;
  final long start;
  final APVideoUpReq upReq;

  MultimediaVideoServiceImpl$VideoUploadCallback(MultimediaVideoServiceImpl service, APVideoUploadCallback callback, String jpath, APVideoUpReq upReq, String path0, long start, String id, boolean hasNetwork)
  {
    this.service = service;
    this.callback = callback;
    this.jpath = jpath;
    this.upReq = upReq;
    this.path0 = path0;
    this.start = start;
    this.id = id;
    this.hasNetwork = hasNetwork;
  }

  public void onUploadError(APMultimediaTaskModel taskModel, APFileUploadRsp rsp)
  {
    // Each error builds a new response, so nothing set during earlier callbacks carries over to
    // the caller.
    APVideoUploadRsp uploadRsp = new APVideoUploadRsp();
    uploadRsp.setRsp(rsp);
    if (this.callback != null) {
      this.callback.onUploadError(uploadRsp);
    }
    long length = new File(this.jpath).length();
    // As in the thumb callback, removal from mLogMap makes the report fire at most once per id
    // across callbacks sharing the map.
    if (this.service.mLogMap.remove(this.id) != null)
    {
      int retCode = rsp.getRetCode();
      int elapsed = (int)(System.currentTimeMillis() - this.start);
      String traceId = rsp.getTraceId();
      String msg = rsp.getMsg();
      String bizType = this.upReq.getBizType();
      boolean notNeedUcLog = !this.service.isNeedUcLog(this.hasNetwork, rsp.getRetCode());
      // Unlike the thumb callback, the video type argument is fixed at 1 rather than read from
      // upReq.
      UCLogUtil.UC_MM_C13(retCode, length, elapsed, 0, 0, "", "", traceId, 0, 1, 0, msg, bizType, notNeedUcLog);
    }
  }

  public void onUploadFinished(APMultimediaTaskModel taskModel, APFileUploadRsp rsp)
  {
    APVideoUploadRsp uploadRsp = new APVideoUploadRsp();
    // The response handed to the next stage starts with only the thumb id, taken from this task's
    // cloud id.
    uploadRsp.mThumbId = taskModel.getCloudId();
    MultimediaVideoServiceImpl.mLogger.p("uploadVideoAsync(), thumb upload done, path: " + this.jpath + ", cloudId: " + taskModel.getCloudId());
    // Video type 1 tags the path0 entry with 8, and every other type with 4; the tag is written
    // before the video upload begins.
    if (1 == this.upReq.getVideoType())
      CacheContext.get().getDiskCache().update(this.path0, 8);
    else
      CacheContext.get().getDiskCache().update(this.path0, 4);
    // The thumb is uploaded, now continue with the video itself
    this.service.uploadVideoInternal(this.upReq, uploadRsp, this.start, 0, true);
  }

  public void onUploadProgress(APMultimediaTaskModel taskModel, int progress, long current, long total)
  {
    if (this.callback != null) {
      // Unlike the thumb callback, progress is forwarded without any flag, scaled by integer
      // division by 20, e.g. 80 becomes 4.
      this.callback.onUploadProgress(taskModel, progress / 20);
    }
  }

  public void onUploadStart(APMultimediaTaskModel taskModel)
  {
    if (this.callback != null)
      this.callback.onUploadStart(taskModel);
  }
}
