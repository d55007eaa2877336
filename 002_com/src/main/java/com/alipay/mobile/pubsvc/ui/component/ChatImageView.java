/*
 * Sizes and fills a chat image view from an image's pixel dimensions. Both sizing setters follow
 * one path: pixels become dp, scaleToBounds caps the size at 120dp, computeDisplaySize raises each
 * side to 60dp and limits the aspect ratio to 2, and the result is converted back to pixels and
 * written into the existing layout params. setImageBitmapChat then center-crops the bitmap to the
 * view's ratio, while setImageBitmapOccpuy shows a default drawable instead. Each onDraw runs with
 * a fixed paint draw filter.
 */
package com.alipay.mobile.pubsvc.ui.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;

public class ChatImageView extends APImageView
{
  private static final String logTag = PpChatUtils.getLogTag(ChatImageView.class);
  /**
   * Built once in each constructor and put on the canvas at every onDraw.
   */
  private final PaintFlagsDrawFilter drawFilter;

  public ChatImageView(Context paramContext)
  {
    super(paramContext);
    this.drawFilter = new PaintFlagsDrawFilter(0, 3);
  }

  public ChatImageView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    this.drawFilter = new PaintFlagsDrawFilter(0, 3);
  }

  public ChatImageView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    this.drawFilter = new PaintFlagsDrawFilter(0, 3);
  }

  // View size in dp: each side at least 60, aspect ratio capped at 2.
  private static Pair<Integer, Integer> computeDisplaySize(ChatImageView$SizeResult paramSizeResult)
  {
    // Example: scaled 100x40 gives j=100 and k=60, then ratio 2.5 is capped to 2, so 120x60; 30x45
    // gives 60x60, then k=60*1.5=90, so 60x90. Equal sides skip both branches, and a zero side
    // makes the ratio infinite, which the cap turns into 2.
    int j;
    if (paramSizeResult.wImgViewDp < 60)
      j = 60;
    else
      j = paramSizeResult.wImgViewDp;
    int k = 60;
    if (paramSizeResult.hImgViewDp >= 60)
      k = paramSizeResult.hImgViewDp;
    if (paramSizeResult.wImgViewDp > paramSizeResult.hImgViewDp)
    {
      float f1 = (float)paramSizeResult.wImgViewDp / paramSizeResult.hImgViewDp;
      if (f1 > 2.0F)
        f1 = 2.0F;
      j = (int)(f1 * k);
    }
    if (paramSizeResult.hImgViewDp > paramSizeResult.wImgViewDp)
    {
      float f2 = (float)paramSizeResult.hImgViewDp / paramSizeResult.wImgViewDp;
      if (f2 > 2.0F)
        f2 = 2.0F;
      k = (int)(j * f2);
    }
    return new Pair(Integer.valueOf(j), Integer.valueOf(k));
  }

  // Limits the longer side to 120dp; for aspect ratios above 2 the shorter side is limited to 60dp.
  private static ChatImageView$SizeResult scaleToBounds(int paramInt1, int paramInt2)
  {
    // f1 stays 1 when nothing changes or when only the longer side is set to 120. Example: 300x200
    // has ratio 1.5, so scale 0.4 and size 120x80; 400x100 has ratio 4 and a shorter side over 60,
    // so scale 0.6 and 120x60; 400x50 becomes 120x50 with scale 1.
    float f1 = 1.0F;
    // A square input takes this branch; a zero height gives an infinite ratio, and 0x0 gives NaN,
    // which fails the <= test and leaves both sides unchanged.
    if (paramInt1 >= paramInt2)
    {
      float f2 = (float)paramInt1 / paramInt2;
      if (f2 <= 2.0F)
      {
        if (paramInt1 > 120)
        {
          f1 = 120.0F / paramInt1;
          paramInt2 = (int)(120.0F / f2);
          paramInt1 = 120;
        }
      }
      else if (paramInt1 > 120)
      {
        if (paramInt2 <= 60)
        {
          paramInt1 = 120;
        }
        else
        {
          f1 = 60.0F / paramInt2;
          paramInt2 = 60;
          paramInt1 = 120;
        }
      }
    }
    else
    {
      float f2 = (float)paramInt2 / paramInt1;
      if (f2 <= 2.0F)
      {
        if (paramInt2 > 120)
        {
          f1 = 120.0F / paramInt2;
          paramInt1 = (int)(120.0F / f2);
          paramInt2 = 120;
        }
      }
      else if (paramInt2 > 120)
      {
        if (paramInt1 <= 60)
        {
          paramInt2 = 120;
        }
        else
        {
          f1 = 60.0F / paramInt1;
          paramInt2 = 120;
          paramInt1 = 60;
        }
      }
    }
    LoggerFactory.getTraceLogger().debug(logTag, "Scale:" + f1 + " wImgViewDp:" + paramInt1 + " hImgViewDp:" + paramInt2);
    return new ChatImageView$SizeResult(f1, paramInt1, paramInt2);
  }

  protected void onDraw(Canvas paramCanvas)
  {
    // The filter has to be on the canvas before super.onDraw draws the image, or that draw runs
    // without it.
    paramCanvas.setDrawFilter(this.drawFilter);
    super.onDraw(paramCanvas);
  }

  /**
   * The two ints are the pixel width and height used for sizing; the crop below uses the bitmap's
   * own size.
   */
  public void setImageBitmap(Bitmap paramBitmap, int paramInt1, int paramInt2)
  {
    setImageBitmapChat(paramBitmap, paramInt1, paramInt2);
  }

  public void setImageBitmapChat(Bitmap paramBitmap, int paramInt1, int paramInt2)
  {
    int i = 0;
    int j = 0;
    // The incoming pixel size is converted to dp first; paramInt1 and paramInt2 are then reused to
    // hold the final dp width and height.
    Object localObject = scaleToBounds(DensityUtil.px2dip(getContext(), paramInt1), DensityUtil.px2dip(getContext(), paramInt2));
    localObject = computeDisplaySize((ChatImageView$SizeResult)localObject);
    paramInt1 = ((Integer)((Pair)localObject).first).intValue();
    paramInt2 = ((Integer)((Pair)localObject).second).intValue();
    // The view must already have layout params here, since their width and height are written
    // directly.
    localObject = getLayoutParams();
    ((ViewGroup.LayoutParams)localObject).width = DensityUtil.dip2px(getContext(), paramInt1);
    ((ViewGroup.LayoutParams)localObject).height = DensityUtil.dip2px(getContext(), paramInt2);
    setScaleType(ImageView.ScaleType.FIT_CENTER);
    int k = paramBitmap.getWidth();
    int m = paramBitmap.getHeight();
    // Crop the bitmap centrally to the aspect ratio of the view.
    float f;
    // Example: a 120x60 dp view (ratio 2) and a 400x100 bitmap (ratio 4) give i=(400-200)/2=100,
    // so a 200x100 region starting at x=100 is kept. A square bitmap takes the else branch, and a
    // bitmap whose ratio does not exceed the view's is not cropped.
    if (k > m)
    {
      f = (float)paramInt1 / paramInt2;
      if ((float)k / m > f)
        i = (int)((k - m * f) / 2.0F);
    }
    else
    {
      f = (float)paramInt2 / paramInt1;
      if ((float)m / k > f)
        j = (int)((m - k * f) / 2.0F);
    }
    // i and j are margins trimmed from both sides, so the crop stays centered; the cropped copy
    // goes to the superclass setter.
    super.setImageBitmap(Bitmap.createBitmap(paramBitmap, i, j, k - i * 2, m - j * 2));
  }

  public void setImageBitmapOccpuy(int paramInt1, int paramInt2)
  {
    Object localObject = scaleToBounds(DensityUtil.px2dip(getContext(), paramInt1), DensityUtil.px2dip(getContext(), paramInt2));
    localObject = computeDisplaySize((ChatImageView$SizeResult)localObject);
    paramInt1 = ((Integer)((Pair)localObject).first).intValue();
    paramInt2 = ((Integer)((Pair)localObject).second).intValue();
    localObject = getLayoutParams();
    ((ViewGroup.LayoutParams)localObject).width = DensityUtil.dip2px(getContext(), paramInt1);
    ((ViewGroup.LayoutParams)localObject).height = DensityUtil.dip2px(getContext(), paramInt2);
    setScaleType(ImageView.ScaleType.FIT_CENTER);
    // No bitmap is given, so the slot sized above shows a default drawable.
    setImageResource(DrawableIds.pub_msg_todo_img_default);
  }
}
