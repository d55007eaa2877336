/*
 * Draws an image and then darkens it with a half-transparent black layer over the whole view, for
 * use as a dimmed cover picture.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.alipay.mobile.commonui.widget.APImageView;

public class CoverImageView
  extends APImageView
{
  public CoverImageView(Context paramContext)
  {
    super(paramContext);
  }
  
  public CoverImageView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public CoverImageView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  @Override
  protected void onDraw(Canvas paramCanvas)
  {
    // The parent draws first; filling the canvas before this call would leave the colour hidden
    // under the image.
    super.onDraw(paramCanvas);
    // semi-transparent black overlay
    paramCanvas.drawColor(0x80000000);
  }
}
