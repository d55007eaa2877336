/*
 * Image view that takes a positive aspect ratio, from an XML attribute or setAspectRatio, and
 * derives its height from its measured width. The height is the content width times the ratio plus
 * the vertical padding. Without a ratio, or when the width spec is UNSPECIFIED, it measures like
 * its parent class. Size changes are forwarded to an optional OnSizeChangedListener.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.mobile.commonui.widget.APImageView;

public class O2ORatioImageView extends APImageView
{
  /**
   * Ratio of content height to content width; 0 turns ratio sizing off.
   */
  private float aspectRatio = 0.0F;

  private OnSizeChangedListener onSizeChangedListener;

  public O2ORatioImageView(Context context)
  {
    super(context);
    init(null);
  }

  public O2ORatioImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init(attrs);
  }

  public O2ORatioImageView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    init(attrs);
  }

  /**
   * Reads the ratio from the first entry of the O2ORatioImageView styleable, defaulting to 0, then
   * recycles the TypedArray. Without attrs the ratio stays 0.
   */
  private void init(AttributeSet attrs)
  {
    Context context = getContext();
    TypedArray typedArray;
    if ((attrs != null) && (context != null))
    {
      typedArray = context.obtainStyledAttributes(attrs, R.styleable.O2ORatioImageView);
      if (typedArray != null)
      {
        this.aspectRatio = typedArray.getFloat(0, 0.0F);
        typedArray.recycle();
      }
    }
  }

  // Like View.resolveSizeAndState: AT_MOST caps the size and flags it as too small, EXACTLY uses the spec size.
  public static int resolveSizeAndState(int size, int measureSpec, int childMeasuredState)
  {
    int mode = View.MeasureSpec.getMode(measureSpec);
    int specSize = View.MeasureSpec.getSize(measureSpec);
    int result = size;
    switch (mode)
    {
    case View.MeasureSpec.AT_MOST:
      result = size;
      if (specSize < size)
        result = specSize | View.MEASURED_STATE_TOO_SMALL;
      break;
    case View.MeasureSpec.UNSPECIFIED:
      break;
    case View.MeasureSpec.EXACTLY:
      result = specSize;
      break;
    default:
      result = size;
      break;
    }
    // Keeps only the bits of childMeasuredState above the 24 size bits and ORs them into the
    // result; passing 0, as onMeasure does, leaves the result unchanged.
    return ~0xFFFFFF & childMeasuredState | result;
  }

  public float getAspectRatio()
  {
    return this.aspectRatio;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int mode = View.MeasureSpec.getMode(widthMeasureSpec);
    if ((this.aspectRatio > 0.0F) && ((mode == View.MeasureSpec.AT_MOST) || (mode == View.MeasureSpec.EXACTLY)))
    {
      int paddingLeft = getPaddingLeft();
      int paddingRight = getPaddingRight();
      int paddingTop = getPaddingTop();
      int paddingBottom = getPaddingBottom();
      int horizontalPadding = paddingLeft + paddingRight + 0;
      // Horizontal padding is passed as the desired width, and an EXACTLY spec resolves to the
      // spec size.
      int width = resolveSizeAndState(horizontalPadding, widthMeasureSpec, 0);
      int contentWidth = width - paddingLeft - paddingRight;
      // Example: EXACTLY 300 px wide with 10 px left and right padding, ratio 0.5 and 8 px top and
      // bottom padding gives a content width of 280 and a height of 140 + 16 = 156.
      int height = (int)(contentWidth * this.aspectRatio) + paddingTop + paddingBottom;
      setMeasuredDimension(width, height);
      return;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
  {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    // The listener is notified after the base class has handled the change.
    if (this.onSizeChangedListener != null)
      this.onSizeChangedListener.onSizeChanged(this, width, height, oldWidth, oldHeight);
  }

  public void setAspectRatio(float aspectRatio)
  {
    // Non-positive and unchanged values are ignored, so this method cannot reset the ratio to 0. A
    // new value triggers a redraw and a remeasure.
    if ((aspectRatio > 0.0F) && (this.aspectRatio != aspectRatio))
    {
      this.aspectRatio = aspectRatio;
      invalidate();
      requestLayout();
    }
  }

  public void setOnSizeChangedListener(OnSizeChangedListener onSizeChangedListener)
  {
    this.onSizeChangedListener = onSizeChangedListener;
  }

  /**
   * Receives the view with its new and old sizes from each onSizeChanged call.
   */
  public abstract interface OnSizeChangedListener
  {
    public abstract void onSizeChanged(O2ORatioImageView view, int width, int height, int oldWidth, int oldHeight);
  }
}
