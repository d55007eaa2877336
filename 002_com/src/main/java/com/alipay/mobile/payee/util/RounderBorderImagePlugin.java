/*
 * Image-loader plugin that clips a bitmap to rounded corners and frames it with a white border.
 * The corner radius and border width scale with the bitmap's shorter side, and if drawing fails
 * the input bitmap is returned unchanged.
 */
package com.alipay.mobile.payee.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.ImageWorkerPlugin;
import com.alipay.mobile.common.utils.LogCatUtil;

public class RounderBorderImagePlugin
  implements ImageWorkerPlugin
{
  public String getPluginKey()
  {
    return "PayeeRounderBorderImagePlugin";
  }

  public Bitmap process(APMultimediaTaskModel task, Bitmap target)
  {
    return roundCorners(target);
  }

  public static Bitmap roundCorners(Bitmap srcBitmap)
  {
    int bitmapLength = Math.min(srcBitmap.getWidth(), srcBitmap.getHeight());

    // Ratios of 10 and 4 per 114 pixels of the shorter side: a 228-pixel side gives a radius of 20
    // and a border of 8.
    int roundPixels = (int)(bitmapLength * 10 / 114.0D);
    int whiteBorderWidth = (int)(bitmapLength * 4 / 114.0D);

    return drawRoundedBitmap(srcBitmap, roundPixels, whiteBorderWidth);
  }

  // Returns the source bitmap unchanged if drawing fails.
  private static Bitmap drawRoundedBitmap(Bitmap srcBitmap, int roundPixels, int whiteBorderWidth)
  {
    try
    {
      Bitmap dstBitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);

      Canvas canvas = new Canvas(dstBitmap);
      Paint paint = new Paint();
      paint.setAntiAlias(true);

      Rect rect = new Rect(0, 0, srcBitmap.getWidth(), srcBitmap.getHeight());
      RectF rectF = new RectF(rect);

      canvas.drawRoundRect(rectF, roundPixels, roundPixels, paint);

      // SRC_IN keeps source pixels only where the rounded rectangle was painted, which cuts off
      // the corners.
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

      canvas.drawBitmap(srcBitmap, 0.0F, 0.0F, paint);

      // The framed bitmap is larger by the border width on each side, so 228 by 228 with a border
      // of 8 becomes 244 by 244.
      Bitmap bitmap = Bitmap.createBitmap(dstBitmap.getWidth() + whiteBorderWidth * 2, dstBitmap.getHeight() + whiteBorderWidth * 2, Bitmap.Config.ARGB_8888);

      Canvas tempCanvas = new Canvas(bitmap);
      Paint tempPaint = new Paint();
      tempPaint.setColor(-1);
      tempPaint.setStyle(Paint.Style.STROKE);
      // The stroke is centred on an outline inset by the border width. Its outer half fills the
      // border band, and the image drawn next covers its inner half. Color -1 is opaque white.
      tempPaint.setStrokeWidth(whiteBorderWidth * 2);
      tempPaint.setAntiAlias(true);

      Rect tempRect = new Rect(whiteBorderWidth, whiteBorderWidth, bitmap.getWidth() - whiteBorderWidth, bitmap.getHeight() - whiteBorderWidth);

      RectF tempRectF = new RectF(tempRect);

      tempCanvas.drawRoundRect(tempRectF, roundPixels, roundPixels, tempPaint);
      tempCanvas.drawBitmap(dstBitmap, whiteBorderWidth, whiteBorderWidth, null);
      srcBitmap = bitmap;
    } catch (Exception e) {
      LogCatUtil.error("BitmapUtil", "generate rounded corner bitmap failed.");
    }
    return srcBitmap;
  }
}
