/*
 * Handles a tap on the video preview's play icon: logs a play click for the dialog's arId, then
 * asks the dialog to browse the video at the loader's path.
 */
package com.alipay.mobile.scan.arplatform.app.share;

import android.view.View;

import com.alipay.mobile.scan.arplatform.app.bury.BuryPoint;

final class VideoPlayClickListener implements View.OnClickListener {
   final PreviewImageLoader loadTask;

   VideoPlayClickListener(PreviewImageLoader task) {
      this.loadTask = task;
   }

   public final void onClick(View view) {
      BuryPoint.clickVideoPlay(this.loadTask.dialog.arId);
      this.loadTask.dialog.browseVideo(this.loadTask.path);
   }
}
