/*
 * Serves as a base custom view for stock charts: it keeps a content rectangle plus four padding
 * offsets for subclasses to draw within. The rectangle is reset on every layout to the full
 * measured size, and the offsets do not shrink it. Subclasses hook setup through init, which both
 * constructors call.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belrovia.wealth.stock.stockdetail.util.StockGraphicsUtils;

public class StockGraphicsChartBase extends View
{
  protected Context context;
  protected RectF contentRect = new RectF();
  /**
   * Defaults are raw pixel values; only setOffsets converts from dp.
   */
  protected int offsetBottom = 10;
  protected int offsetLeft = 10;
  protected int offsetRight = 10;
  protected int offsetTop = 10;

  public StockGraphicsChartBase(Context context)
  {
    super(context);
    this.context = context;
    init();
  }

  public StockGraphicsChartBase(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.context = context;
    init();
  }

  public RectF getContentRect()
  {
    return this.contentRect;
  }

  public float getOffsetBottom()
  {
    return this.offsetBottom;
  }

  public float getOffsetLeft()
  {
    return this.offsetLeft;
  }

  public float getOffsetRight()
  {
    return this.offsetRight;
  }

  public float getOffsetTop()
  {
    return this.offsetTop;
  }

  /**
   * Called from the constructors, so an override runs before the subclass's own field
   * initializers.
   */
  protected void init()
  {
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    super.onLayout(changed, left, top, right, bottom);
    prepareContentRect();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
  {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
  }

  /**
   * Depends on measured size, so it is only meaningful after measurement, which is why it runs in
   * onLayout.
   */
  protected void prepareContentRect()
  {
    this.contentRect.set(0.0F, 0.0F, getMeasuredWidth() - 0.0F, getMeasuredHeight() - 0.0F);
  }

  /**
   * Arguments are in dp and are stored as pixels via dpToPx; nothing here triggers a relayout or
   * redraw.
   */
  public void setOffsets(int left, int top, int right, int bottom)
  {
    this.offsetBottom = StockGraphicsUtils.dpToPx(this.context, bottom);
    this.offsetLeft = StockGraphicsUtils.dpToPx(this.context, left);
    this.offsetRight = StockGraphicsUtils.dpToPx(this.context, right);
    this.offsetTop = StockGraphicsUtils.dpToPx(this.context, top);
  }
}
