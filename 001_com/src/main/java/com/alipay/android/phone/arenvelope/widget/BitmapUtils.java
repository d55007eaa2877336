/*
 * Two static bitmap helpers: one builds an ARGB_4444 bitmap from a pixel array, the other blurs a
 * bitmap with StackBlur at a given radius.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.graphics.Bitmap;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.stackblur.StackBlur;
import com.alipay.mobile.common.logging.LogCatLog;

public class BitmapUtils
{
  private static final String TAG = "BitmapUtils";

  public BitmapUtils()
  {
    if (Boolean.FALSE)
    {
      ClassVerifier.class.toString();
    }
  }

  /**
   * Returns null for a null array. Otherwise rows are read with a stride equal to width, so pixels
   * must hold at least width times height values.
   */
  public static Bitmap createBitmap(int[] pixels, int width, int height)
  {
    if (pixels == null)
    {
      LogCatLog.e("BitmapUtils", "rgb == null");
      return null;
    }
    return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_4444);
  }

  public static Bitmap createViewCapture(Bitmap bitmap, int radius)
  {
    return StackBlur.blurBitmap(bitmap, radius);
  }
}
