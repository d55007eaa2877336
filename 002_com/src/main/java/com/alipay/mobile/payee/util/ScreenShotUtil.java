/*
 * Turns a view into a bitmap and writes bitmaps as JPEG files under DCIM/Camera on external
 * storage. Both methods log the failures they catch and return null instead of throwing.
 */
package com.alipay.mobile.payee.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;

import java.io.File;
import java.io.FileOutputStream;

public class ScreenShotUtil
{
  public static Bitmap captureView(View view)
  {
    Bitmap bitmap = null;
    try {
      // ARGB_8888 uses four bytes per pixel, so a 1000 by 2000 view needs 8,000,000 bytes. When
      // that exceeds the drawing cache limit, the view is drawn into a new bitmap instead.
      int bitmapSize = view.getWidth() * view.getHeight() * 4;
      ViewConfiguration configuration = ViewConfiguration.get(view.getContext());
      if (bitmapSize > configuration.getScaledMaximumDrawingCacheSize()) {
        bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
      } else {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // This bitmap is the view's own drawing cache, so the caller receives that cache object
        // rather than a copy.
        Bitmap cache = view.getDrawingCache();
        if (cache == null) {
          LogCatUtil.error("Payee.ScreenShotUtil", "View.getDrawingCache() returned null.");
        } else {
          bitmap = cache;
        }
      }
    } catch (Throwable t) {
      LogCatUtil.error("Payee.ScreenShotUtil", "shoot() occurs error.", t);
    }
    return bitmap;
  }

  // Returns the saved file, or null if the arguments are invalid or saving fails.
  public static File saveBitmapToDcim(Bitmap bitmap, String name)
  {
    File file = null;

    if ((bitmap == null) || (TextUtils.isEmpty(name))) {
      LogCatUtil.error("Payee.ScreenShotUtil",
        new StringBuilder().append("The args: bitmap: ").append(bitmap).append(", name: ").append(name).append(" are illegal. Skip save process.").toString());

      return file;
    }

    File getFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    File f = new File(getFile.getAbsolutePath() + "/Camera");
    if (!f.exists()) {
      // The directory is created when it is absent; a file with the same name is overwritten.
      f.mkdirs();
    }

    File bitmapFileForSave = new File(f, name);
    FileOutputStream out = null;
    try {
      out = new FileOutputStream(bitmapFileForSave);

      // Quality 100 is the highest JPEG quality. The stream is closed in finally on both the
      // success and the failure paths.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
      file = bitmapFileForSave;
      return file;
    }
    catch (Throwable t)
    {
      LoggerFactory.getTraceLogger().error("Payee.ScreenShotUtil", "saveBitmapToSdCard()", t);
    }
    finally {
      if (out != null)
        try {
          out.close();
        }
        catch (Throwable localThrowable2)
        {
        }
    }
    return file;
  }
}
