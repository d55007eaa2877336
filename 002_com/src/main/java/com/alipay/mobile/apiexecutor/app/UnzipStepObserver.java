/*
 * Completes the emoji refresh after the unzip step: on success it removes the old external emoji
 * folder and records the downloaded id in the AllUser cache, which makes EmojiPipeTask skip that
 * id next time.
 */
package com.alipay.mobile.apiexecutor.app;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.util.SecurityCacheManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.emotion.step.Step;
import com.alipay.mobile.emotion.step.StepObserver;

final class UnzipStepObserver implements StepObserver
{
  final DownloadCallback2 downloadCallback;

  UnzipStepObserver(DownloadCallback2 downloadCallback)
  {
    this.downloadCallback = downloadCallback;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public final void onStepSuccess(Step task)
  {
    LoggerFactory.getTraceLogger().info(EmojiPipeTask.TAG, "EMOJIUnzip onStepSuccess");
    this.downloadCallback.task.deleteOriginEmojiDir();
    SecurityCacheManager.getInstance().set("AllUser", "EMOJI_CLOUD_ID_10_1_12", this.downloadCallback.task.emojiCloudId);
  }

  public final void onStepError(Step task, boolean isRetry)
  {
    // An error only logs; the cached id stays as it was, so the next EmojiPipeTask run retries the
    // same id.
    LoggerFactory.getTraceLogger().info(EmojiPipeTask.TAG, "EMOJIUnzip onStepError");
  }
}
