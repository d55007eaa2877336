/*
 * Runs on the main thread after a successful add: starts the purchase RPC, clears the download
 * status, broadcasts the install message, then tells the caller's callback.
 */
package com.alipay.mobile.emotion.util;

class SuccessRunnable
  implements Runnable
{
  final AddEmotionCallback addEmotionCallback;

   SuccessRunnable(AddEmotionCallback addEmotionCallback)
  {
    this.addEmotionCallback = addEmotionCallback;
  }

  public void run()
  {
    // The purchase task runs asynchronously, so the steps below do not wait for its reply.
    new PurchaseEmotionPackageTask().execute(new String[] { this.addEmotionCallback.task.emotionPackageBriefVO.getPackageId() });
    EmoiDownloadStatusMgr.getInstance().removeEmoiDownloader(this.addEmotionCallback.task.emotionPackageBriefVO.getPackageId());
    EmotionPackageDownloadHelper.notifyDownloadStatus(this.addEmotionCallback.task.emotionPackageBriefVO.getPackageId(), EmoiDownloader.DownloadStatus.Success);
    this.addEmotionCallback.task.addPackageCallback.onSuccess();
  }
}
