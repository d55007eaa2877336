/*
 * Loads the share dialog's preview off the main thread. doInBackground decodes an image file or
 * grabs an early video frame. onPostExecute then runs on the main thread: it shows the bitmap,
 * sets up the play icon for videos and records exposure events. It writes straight into the
 * dialog's sharePreviewImg and sharePreviewIcon, so those views must exist before the task
 * finishes.
 */
package com.alipay.mobile.scan.arplatform.app.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.view.View;

import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.app.bury.BuryPoint;

import java.io.File;

final class PreviewImageLoader extends AsyncTask {
   final boolean isImage;
   final String path;
   final ArShareDialog dialog;

   PreviewImageLoader(ArShareDialog shareDialog, boolean image, String previewPath) {
      this.dialog = shareDialog;
      this.isImage = image;
      this.path = previewPath;
   }

   /**
    * Only the first path is read; a missing file, a decode error or a retriever failure all yield
    * null rather than an exception.
    */
   private Bitmap loadPreviewImage(String... paths) {
      Object noBitmap = null;
      String filePath = paths[0];
      Bitmap bitmap;
      if(filePath != null && (new File(filePath)).exists()) {
         bitmap = (Bitmap)noBitmap;

         try {
            if(this.isImage) {
               bitmap = BitmapFactory.decodeFile(filePath, (BitmapFactory.Options)null);
            } else {
               // videos are previewed by a frame taken near their start
               MediaMetadataRetriever retriever = new MediaMetadataRetriever();
               try {
                  retriever.setDataSource(filePath);
                  // getFrameAtTime takes microseconds, so 100 asks for the frame closest to 0.1 ms
                  // into the video.
                  bitmap = retriever.getFrameAtTime(100L, MediaMetadataRetriever.OPTION_CLOSEST);
               } finally {
                  // Release runs even when setDataSource throws, and a release failure is only
                  // logged, so a frame already taken is still returned.
                  try {
                     retriever.release();
                  } catch (Exception releaseError) {
                     Logger.e("ArShareDialog", "failed to release retriever", releaseError);
                  }
               }
            }
         } catch (Exception e) {
            Logger.e("ArShareDialog", "failed to load preview image", e);
            return (Bitmap)noBitmap;
         }
      } else {
         Logger.e("ArShareDialog", new StringBuilder().append("loadPreviewImg: file not exists, path=").append(filePath).toString());
         bitmap = (Bitmap)noBitmap;
      }

      return bitmap;
   }

   @Override
   protected final Object doInBackground(Object[] params) {
      return this.loadPreviewImage(((String[])params));
   }

   @Override
   protected final void onPostExecute(Object result) {
      Bitmap bitmap = (Bitmap)result;
      if(bitmap != null) {
         this.dialog.sharePreviewImg.setVisibility(View.VISIBLE);
         this.dialog.sharePreviewImg.setImageBitmap(bitmap);
      }

      // The play icon is shown and wired even when no frame could be loaded, since this branch
      // depends only on isImage.
      if(!this.isImage) {
         BuryPoint.exposeVideoShare(this.dialog.arId);
         this.dialog.sharePreviewIcon.setVisibility(View.VISIBLE);
         this.dialog.sharePreviewIcon.setOnClickListener(new VideoPlayClickListener(this));
      } else {
         this.dialog.sharePreviewIcon.setVisibility(View.GONE);
      }

      BuryPoint.exposeShare(this.dialog.arId);
   }
}
