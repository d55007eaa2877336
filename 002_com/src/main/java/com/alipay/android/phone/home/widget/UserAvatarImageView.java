/*
 * Image view that draws its bitmap clipped to a rectangle, a circle or a rounded rectangle, chosen
 * by type 0, 1 or 2. It can draw a solid border in strokeColor around the image. Settings come
 * from density-scaled defaults, then from XML attributes, then from the setters. onDraw scales the
 * bitmap into the view through a shader, fills the outer shape in the stroke colour when a border
 * is on, and paints the image into the inset shape over it.
 */
package com.alipay.android.phone.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.commonui.widget.APImageView;

public class UserAvatarImageView extends APImageView
{
  private boolean showStroke;
  private int strokeColor;
  private int strokeWidth;
  private int type;
  private int roundRadius;

  public UserAvatarImageView(Context paramContext)
  {
    this(paramContext, null);
  }

  public UserAvatarImageView(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0);
  }

  public UserAvatarImageView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    this.showStroke = false;
    this.strokeColor = -1;
    // These 5 dp defaults become pixels below; at density 3.0 both width and radius turn into 15
    // px.
    this.strokeWidth = 5;
    this.roundRadius = 5;
    this.type = 0;
    // Defaults are given in dp; convert them to pixels
    float f = paramContext.getResources().getDisplayMetrics().density;
    this.strokeWidth = (int)(f * this.strokeWidth);
    this.roundRadius = (int)(f * this.roundRadius);
    if (paramAttributeSet != null)
    {
      TypedArray localTypedArray = paramContext.obtainStyledAttributes(paramAttributeSet, R.styleable.UserAvatarImageView);
      this.showStroke = localTypedArray.getBoolean(0, this.showStroke);
      this.strokeColor = localTypedArray.getColor(2, this.strokeColor);
      // getDimensionPixelSize already returns pixels, so XML values replace the scaled defaults
      // rather than being scaled again.
      this.strokeWidth = localTypedArray.getDimensionPixelSize(1, this.strokeWidth);
      this.roundRadius = localTypedArray.getDimensionPixelSize(3, this.roundRadius);
      this.type = localTypedArray.getInteger(4, this.type);
      localTypedArray.recycle();
    }
  }

  private void setStrokePaint(Paint paramPaint)
  {
    paramPaint.setAntiAlias(true);
    paramPaint.setColor(this.strokeColor);
    paramPaint.setStyle(Paint.Style.FILL);
  }

  public int getStrokeBackgroundColor()
  {
    return this.strokeColor;
  }

  public int getStrokeWidth()
  {
    return this.strokeWidth;
  }

  public int getmRoundRadius()
  {
    return this.roundRadius;
  }

  public int getmType()
  {
    return this.type;
  }

  public boolean isShowStroke()
  {
    return this.showStroke;
  }

  @Override
  protected void onDraw(Canvas paramCanvas)
  {
    BitmapDrawable localBitmapDrawable = (BitmapDrawable)getDrawable();
    if (localBitmapDrawable == null)
    {
      // With no drawable there is nothing to clip, so the plain ImageView drawing is used.
      super.onDraw(paramCanvas);
      return;
    }
    Bitmap localBitmap = localBitmapDrawable.getBitmap();
    float f1 = getWidth();
    float f2 = getHeight();
    RectF localRectF1 = new RectF(0.0F, 0.0F, f1, f2);
    RectF localRectF2 = new RectF(0.0F, 0.0F, localBitmap.getWidth(), localBitmap.getHeight());
    Matrix localMatrix = new Matrix();
    // CENTER keeps the aspect ratio and centres the bitmap. A 200x100 bitmap in a 100x100 view is
    // scaled by 0.5 to 100x50 at y 25..75, and the CLAMP shader fills the bands above and below
    // with the bitmap's edge rows.
    localMatrix.setRectToRect(localRectF2, localRectF1, Matrix.ScaleToFit.CENTER);
    BitmapShader localBitmapShader = new BitmapShader(localBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    localBitmapShader.setLocalMatrix(localMatrix);
    paramCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
    Paint localPaint = new Paint();
    localPaint.setAntiAlias(true);
    localPaint.setShader(localBitmapShader);
    switch (this.type)
    {
    case 0:
    {
      new StringBuilder("rect_mSideLength=>").append(f1 - this.strokeWidth).append(" ;rect_strokeWidth=> ").append(this.strokeWidth).append(" ;rect_width=> ").append(f1);
      if (this.showStroke)
      {
        Paint localStrokePaint = new Paint();
        setStrokePaint(localStrokePaint);
        // The image rect is inset by strokeWidth on every side. The shader still maps to the whole
        // view, so the border covers the image's outer edge rather than shrinking it.
        RectF localRectF3 = new RectF(this.strokeWidth, this.strokeWidth, f1 - this.strokeWidth, f2 - this.strokeWidth);
        paramCanvas.drawRect(localRectF1, localStrokePaint);
        paramCanvas.drawRect(localRectF3, localPaint);
        break;
      }
      paramCanvas.drawRect(localRectF1, localPaint);
      break;
    }
    case 1:
    {
      float f3;
      // The radius is half the shorter side; a 120x80 view gives a circle of radius 40 centred at
      // (60, 40).
      if (f1 < f2)
        f3 = f1 / 2.0F;
      else
        f3 = f2 / 2.0F;
      if (this.showStroke)
      {
        Paint localStrokePaint = new Paint();
        setStrokePaint(localStrokePaint);
        paramCanvas.drawCircle(f1 / 2.0F, f2 / 2.0F, f3, localStrokePaint);
        // The inner circle shrinks by strokeWidth, so a ring of that width in the stroke colour
        // stays visible around the image.
        paramCanvas.drawCircle(f1 / 2.0F, f2 / 2.0F, f3 - this.strokeWidth, localPaint);
        break;
      }
      paramCanvas.drawCircle(f1 / 2.0F, f2 / 2.0F, f3, localPaint);
      break;
    }
    case 2:
    {
      new StringBuilder("mRoundRect_mRoundRadius=>").append(this.roundRadius);
      if (this.showStroke)
      {
        Paint localStrokePaint = new Paint();
        setStrokePaint(localStrokePaint);
        RectF localRectF4 = new RectF(this.strokeWidth, this.strokeWidth, f1 - this.strokeWidth, f2 - this.strokeWidth);
        // The outer and inner round rects use the same corner radius, so the border is not a
        // uniform width at the corners.
        paramCanvas.drawRoundRect(localRectF1, this.roundRadius, this.roundRadius, localStrokePaint);
        paramCanvas.drawRoundRect(localRectF4, this.roundRadius, this.roundRadius, localPaint);
        break;
      }
      paramCanvas.drawRoundRect(localRectF1, this.roundRadius, this.roundRadius, localPaint);
      break;
    }
    default:
      // Any other type value draws nothing, not even the default ImageView content.
      break;
    }
  }

  /**
   * The setters only store their value; the change shows on the next onDraw.
   */
  public void setIsShowStroke(boolean paramBoolean)
  {
    this.showStroke = paramBoolean;
  }

  public void setStrokeBackgroundColor(int paramInt)
  {
    this.strokeColor = paramInt;
  }

  public void setStrokeWidth(int paramInt)
  {
    this.strokeWidth = paramInt;
  }

  public void setmRoundRadius(int paramInt)
  {
    this.roundRadius = paramInt;
  }

  public void setmType(int paramInt)
  {
    this.type = paramInt;
  }
}
