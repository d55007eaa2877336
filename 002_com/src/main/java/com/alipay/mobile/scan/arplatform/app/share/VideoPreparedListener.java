/*
 * Completes a share that needed an upload: once the upload dialog reports the prepared video URL,
 * it hands that URL, the stored share type and the local file path to ShareManager.
 */
package com.alipay.mobile.scan.arplatform.app.share;

import com.alipay.mobile.scan.arplatform.app.ui.ArVideoUploadDialog.OnVideoPreparedListener;

final class VideoPreparedListener implements OnVideoPreparedListener {
   final int shareType;
   final ShareItemClickListener clickListener;

   VideoPreparedListener(ShareItemClickListener listener, int type) {
      this.clickListener = listener;
      this.shareType = type;
   }

   public final void onVideoPrepared(String videoUrl) {
      this.clickListener.shareManager.shareVideoToWeiboOrDingDing(this.shareType, videoUrl, this.clickListener.filePath);
   }
}
