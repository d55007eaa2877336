/*
 * Copies a finished video recording into the bridge's resourcePath under a clock-based name and
 * writes its first frame beside it as a PNG cover. It then deletes the source or adds it to the
 * gallery, and answers JS through the listener's callback. The reported value is the copy's bare
 * file name, not a full path.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import android.graphics.Bitmap;

import com.alipay.android.phone.video.model.VideoRecordRsp;
import com.alipay.mobile.common.utils.FileUtils;
import com.alipay.mobile.common.utils.IOUtil;
import com.alipay.mobile.scan.arplatform.app.util.UiUtils;
import com.alipay.mobile.scan.arplatform.util.FileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

class VideoSaveTask implements Runnable
{
  final VideoRecordRsp record;
  final RecordFinishListener bridge;

  VideoSaveTask(RecordFinishListener listener, VideoRecordRsp record)
  {
    this.bridge = listener;
    this.record = record;
  }

  public void run()
  {
    String fileName = null;
    boolean success;
    if ((this.record != null) && (this.record.mPath != null))
    {
      String videoPath = this.record.mPath;
      // For example, a clock value of 123 gives "123.mp4" and, after the replace below, a cover
      // named "123.png".
      fileName = System.currentTimeMillis() + ".mp4";
      File videoFile = new File(videoPath);
      boolean copied = FileUtils.copyFile(videoFile, new File(this.bridge.bridge.resourcePath, fileName));
      // success starts from the copy result; a failed copy still attempts the cover but ends in
      // "CANCEL".
      success = copied;
      // the first frame of the video is stored beside the copy as its cover image
      File coverFile = new File(this.bridge.bridge.resourcePath, fileName.replace(".mp4", ".png"));
      FileOutputStream stream = null;
      try
      {
        stream = new FileOutputStream(coverFile);
        Bitmap firstFrame = UiUtils.getVideoFirstFrame(videoPath);
        // A null frame leaves success as it was; only a failed compress lowers it.
        if (firstFrame != null)
          success &= firstFrame.compress(Bitmap.CompressFormat.PNG, 100, stream);
      }
      catch (FileNotFoundException e)
      {
        // Thrown when the cover file can't be opened; the task then reports "CANCEL" even if the
        // copy worked.
        success = false;
      }
      finally
      {
        IOUtil.closeStream(stream);
      }
      // The source recording is removed unless it is kept for the gallery or the copy
      // failed.
      if (!this.bridge.saveToGallery)
      {
        if (copied)
          videoFile.delete();
      }
      else
        FileUtil.addToGallery(this.bridge.bridge.context.getApplicationContext(), videoPath);
    }
    else
    {
      // A missing record or path reports "CANCEL" with no file work at all.
      success = false;
    }
    if (success)
      this.bridge.callback.onResult("OK", fileName, this.bridge.jsContext);
    else
      this.bridge.callback.onResult("CANCEL", "", this.bridge.jsContext);
  }

  /**
   * Plain delete of the source recording, reached through the bridge's around closure.
   */
  static boolean invokeFileCall(File file)
  {
    return file.delete();
  }
}
