/*
 * Draws a screen-sized grid of faint lines with dots at the inner crossings. On request it adds a
 * dimmed backdrop with a transparent circle cut out of the centre. All sizes come from the display
 * metrics read once in init, not from the view's own bounds. showCircle toggles the cutout and
 * forces a redraw.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.utils.DensityUtil;

public class GridDotView extends View
{
  /**
   * Target column count; onDraw divides by the same literal 20.
   */
  private static final int CNT_W = 20;
  private int height;
  private int width;
  private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  /**
   * The colours are #AARRGGBB strings, and each one is partly transparent.
   */
  private static int COLOR_BG = Color.parseColor("#4d03112b");

  private static int COLOR_LINE = Color.parseColor("#0D000000");

  private static int COLOR_DOT = Color.parseColor("#5F333333");

  /**
   * Erases instead of painting: DST_OUT with an opaque colour clears the pixels already drawn
   * wherever the circle falls.
   */
  private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private boolean showCircle = false;

  public GridDotView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  public GridDotView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public GridDotView(Context context) {
    super(context);
    init();
    // Never runs; only keeps a reference to ClassVerifier.
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  /**
   * The screen size is read once, so the grid does not follow later size changes or a view smaller
   * than the screen.
   */
  private void init() {
    DisplayMetrics dm = getResources().getDisplayMetrics();
    this.width = dm.widthPixels;
    this.height = dm.heightPixels;

    // Makes sure onDraw is called for this view.
    setWillNotDraw(false);

    // The offscreen layer makes DST_OUT erase only this view's pixels, not what lies beneath it.
    setLayerType(LAYER_TYPE_HARDWARE, null);

    this.circlePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    this.circlePaint.setColor(-1);
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    // Example on a 1080x1920 screen: cellWidth 54, 20 columns, 1920/54 = 35 plus 1 = 36 rows, so h
    // = 1944 overhangs the screen. x = 1 and y = (1920-1944)/2+1 = -11, which centres the grid
    // vertically. A width under 20 pixels makes cellWidth 0, and the next division throws.
    int cellWidth = this.width / 20;
    int cntCol = this.width / cellWidth;
    int cntRow = this.height / cellWidth + 1;

    int w = cntCol * cellWidth;
    int h = cntRow * cellWidth;

    int x = (this.width - w) / 2 + 1;
    int y = (this.height - h) / 2 + 1;

    // Clears the layer every frame, since the dim backdrop is drawn only while the circle is
    // shown.
    canvas.drawColor(-1, PorterDuff.Mode.CLEAR);
    if (this.showCircle) {
      canvas.drawColor(COLOR_BG);
    }
    this.paint.setColor(COLOR_LINE);
    this.paint.setStrokeWidth(2.0F);

    // Starting at 1 skips the outer edge lines; the 1080 example draws 19 vertical lines.
    for (int i = 1; i < cntCol; i++) {
      int x1 = x + i * cellWidth;
      canvas.drawLine(x1, 0.0F, x1, this.height, this.paint);
    }
    for (int i = 1; i < cntRow; i++) {
      int y1 = y + i * cellWidth;
      canvas.drawLine(0.0F, y1, this.width, y1, this.paint);
    }
    this.paint.setColor(COLOR_DOT);
    this.paint.setStrokeWidth(5.0F);
    // Dots sit only at inner crossings, using the same offsets as the lines.
    for (int i = 1; i < cntCol; i++) {
      for (int j = 1; j < cntRow; j++) {
        int x2 = x + i * cellWidth;
        int y2 = y + j * cellWidth;
        canvas.drawPoint(x2, y2, this.paint);
      }
    }
    // The radius is a third of the screen width minus 8dp. On a 1080-wide screen that is 360 minus
    // the pixel size of 8dp, centred on the screen.
    if (this.showCircle) {
      int radius = this.width / 3;
      int border = DensityUtil.dip2px(getContext(), 8.0F);
      canvas.drawCircle(this.width / 2, this.height / 2, radius - border, this.circlePaint);
    }
  }

  public void showCircle(boolean flag)
  {
    this.showCircle = flag;
    invalidate();
  }
}
