/*
 * Handles the thumbnail file upload within a video upload, writing into an APVideoUploadRsp
 * supplied by the caller rather than building its own. An error fills that shared response,
 * notifies the video callback, and sends one C13 report per id. A success records the thumb's
 * cloud id and relinks the local image cache, without telling the video callback. Progress is
 * forwarded only when bRealProg is set.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileUploadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoUpReq;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoUploadRsp;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.assist.ImageDiskCache;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.UCLogUtil;

import java.io.File;

class MultimediaVideoServiceImpl$ThumbUploadCallback
  implements APFileUploadCallback
{
  final MultimediaVideoServiceImpl service;
  final boolean bRealProg;
  final APVideoUploadCallback callback;
  final boolean hasNetwork;
  final String id;
  final String jpath;
  final long start;
  final APVideoUpReq upReq;
  final APVideoUploadRsp uploadRsp;

  MultimediaVideoServiceImpl$ThumbUploadCallback(MultimediaVideoServiceImpl service, APVideoUploadCallback callback, boolean bRealProg, APVideoUploadRsp uploadRsp, String jpath, String id, long start, APVideoUpReq upReq, boolean hasNetwork)
  {
    this.service = service;
    this.callback = callback;
    this.bRealProg = bRealProg;
    this.uploadRsp = uploadRsp;
    this.jpath = jpath;
    this.id = id;
    this.start = start;
    this.upReq = upReq;
    this.hasNetwork = hasNetwork;
  }

  public void onUploadError(APMultimediaTaskModel taskModel, APFileUploadRsp rsp)
  {
    // The shared response receives the file result before the caller is notified, so onUploadError
    // carries the failure's code, trace id and message.
    this.uploadRsp.setRsp(rsp);
    if (this.callback != null) {
      this.callback.onUploadError(this.uploadRsp);
    }
    // Read even when no report follows; File.length gives 0 when jpath does not exist.
    long length = new File(this.jpath).length();
    // Removing the id both tests and clears the map entry, so the C13 report is sent at most once
    // per id, even if another callback sharing mLogMap fails as well.
    if (this.service.mLogMap.remove(this.id) != null)
    {
      int retCode = rsp.getRetCode();
      int elapsed = (int)(System.currentTimeMillis() - this.start);
      String traceId = rsp.getTraceId();
      int videoType = this.upReq.getVideoType();
      String msg = rsp.getMsg();
      String bizType = this.upReq.getBizType();
      // The report is always built, and isNeedUcLog only decides the flag passed to UC_MM_C13,
      // from the network state and the return code.
      boolean notNeedUcLog = !this.service.isNeedUcLog(this.hasNetwork, rsp.getRetCode());
      UCLogUtil.UC_MM_C13(retCode, length, elapsed, 0, 0, "", "", traceId, 0, videoType, 0, msg, bizType, notNeedUcLog);
    }
  }

  public void onUploadFinished(APMultimediaTaskModel taskModel, APFileUploadRsp rsp)
  {
    // An existing thumb id is kept; only an empty or null mThumbId is filled from the task's cloud
    // id, and only then is the image cache relinked.
    if (TextUtils.isEmpty(this.uploadRsp.mThumbId))
    {
      this.uploadRsp.mThumbId = taskModel.getCloudId();
    try
    {
      // Any exception from the cache update is caught and logged as a warning, so it never reaches
      // the uploader that invoked this callback.
      ImageDiskCache.get().update(this.jpath, taskModel.getCloudId());
    }
    catch (Exception e)
    {
      MultimediaVideoServiceImpl.mLogger.w("update cache relative error, jpath: " + this.jpath + ", cloudId: " + taskModel.getCloudId());
    }
    }
  }

  public void onUploadProgress(APMultimediaTaskModel taskModel, int progress, long current, long total)
  {
    if ((this.callback != null) && (this.bRealProg)) {
      // Scaled with integer division by 20, e.g. 100 becomes 5 and 39 becomes 1; without bRealProg
      // no progress is reported.
      this.callback.onUploadProgress(taskModel, progress / 20);
    }
  }

  public void onUploadStart(APMultimediaTaskModel taskModel)
  {
    if (this.callback != null)
      this.callback.onUploadStart(taskModel);
  }
}
