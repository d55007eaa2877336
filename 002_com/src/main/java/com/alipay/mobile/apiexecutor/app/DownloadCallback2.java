/*
 * Receives the emoji package download started by EmojiPipeTask and, when it finishes, unzips the
 * saved file into the emoji cache directory derived from the application context. Start and
 * progress callbacks are ignored. The UnzipStepObserver it attaches reaches back through this
 * callback's task field to finish the refresh.
 */
package com.alipay.mobile.apiexecutor.app;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.mobile.antui.utils.APEmojiRender;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.emotion.step.PackageUnzipStep;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.File;

final class DownloadCallback2
    implements APFileDownCallback
{
  final EmojiPipeTask task;

  DownloadCallback2(EmojiPipeTask task)
  {
    this.task = task;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public final void onDownloadStart(APMultimediaTaskModel task)
  {
  }

  public final void onDownloadProgress(APMultimediaTaskModel task, int percent, long completedLength, long totalLength)
  {
  }

  public final void onDownloadBatchProgress(APMultimediaTaskModel task, int curTask, int count, long completedLength, long totalLength)
  {
  }

  public final void onDownloadFinished(APMultimediaTaskModel task, APFileDownloadRsp rsp)
  {
    // A null response or an empty save path leaves nothing to unzip, so the step is skipped and
    // only the path is logged.
    if ((rsp == null) || (TextUtils.isEmpty(rsp.getFileReq().getSavePath()))) {
      LoggerFactory.getTraceLogger().info(EmojiPipeTask.TAG, "EMOJIUnzip result:" + (rsp == null ? null : rsp.getFileReq().getSavePath()));
      return;
    }
    PackageUnzipStep unzipStep = new PackageUnzipStep(new File(rsp.getFileReq().getSavePath()), APEmojiRender.getEmoiCacheFullPath(LauncherApplicationAgent.getInstance().getApplicationContext()));

    unzipStep.setStepObserver(new UnzipStepObserver(this));

    // The observer is attached before start so it is already in place when the step reports its
    // result.
    unzipStep.start();
  }

  public final void onDownloadError(APMultimediaTaskModel task, APFileDownloadRsp rsp)
  {
    LoggerFactory.getTraceLogger().info(EmojiPipeTask.TAG, "EMOJIUnzip result:" + rsp.getMsg());
  }
}
