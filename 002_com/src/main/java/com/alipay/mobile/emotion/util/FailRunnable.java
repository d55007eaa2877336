/*
 * Runs on the main thread after a failed add: clears the package's download status, then passes
 * the failure text to the caller's callback.
 */
package com.alipay.mobile.emotion.util;

class FailRunnable
  implements Runnable
{
  final AddEmotionCallback addEmotionCallback;
  final String failDesc;

   FailRunnable(AddEmotionCallback addEmotionCallback, String paramString)
  {
    this.addEmotionCallback = addEmotionCallback;
    this.failDesc = paramString;
  }

  public void run()
  {
    EmoiDownloadStatusMgr.getInstance().removeEmoiDownloader(this.addEmotionCallback.task.emotionPackageBriefVO.getPackageId());
    this.addEmotionCallback.task.addPackageCallback.onFail(this.failDesc);
  }
}
