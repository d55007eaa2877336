/*
 * Scales a bitmap by separate horizontal and vertical factors into a new filtered bitmap. It
 * returns null when the input is null or when scaling throws.
 */
package com.alipay.android.phone.falcon.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import com.alipay.android.phone.falcon.util.log.LogUtil;

public class BitmapUtil
{
  private static String TAG = BitmapUtil.class.getSimpleName();
  
  public static Bitmap ScaleImg(Bitmap bitmap, float scaleX, float scaleY)
  {
    try
    {
      Matrix matrix = new Matrix();
      matrix.postScale(scaleX, scaleY);
      if (bitmap != null)
      {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Copies the full source area through the scale matrix, so scaling 200x100 by 0.5 and 0.5
        // gives a 100x50 bitmap.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
      }
    }
    catch (Throwable e)
    {
      LogUtil.logError(TAG, Log.getStackTraceString(e));
    }
    return null;
  }
}
