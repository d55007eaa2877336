/*
 * TextView that can draw a prerendered bitmap of its text in place of normal text drawing. Border
 * clipping and drawing are delegated to a BorderManager before and after the content. Callers set
 * the bitmap, its measured size in density-independent units, the source Layout, a scale with its
 * limit flag and an alignment mode, and onDraw reads all of them on each frame. When no usable
 * bitmap is set, normal TextView drawing is used.
 */
package com.lorrezo.android.mist.flex.node.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorrezo.android.mist.flex.border.BorderManager;
import com.lorrezo.android.mist.flex.border.IBorderProvider;

/**
 * Mist 文本控件
 */
public class MistTextView extends TextView implements IBorderProvider {

  /**
   * Compared against adjustsAligment; any value other than 1 or 2 behaves as no adjustment.
   */
  public static int ADJUSTS_ALIGN_NONE = 0;
  public static final int ADJUSTS_ALIGN_BASELINE = 1;
  public static final int ADJUSTS_ALIGN_CENTER = 2;

  private final static Paint paint = null;

  /**
   * 位图源区域
   */
  Rect src;
  /**
   * 渲染区域
   */
  Rect dist;

  /**
   * 文案缩放系数
   */
  float scale = 1.0f;
  /**
   * When null or recycled, onDraw falls back to normal TextView drawing.
   */
  Bitmap drawTextBitmap;

  /**
   * 文案综合测量尺寸
   */
  float[] measureSize;
  /**
   * measureSize holds width, height and a baseline offset, each multiplied by screen density in
   * onDraw; it must be set whenever a usable bitmap is set.
   */
  int adjustsAligment = 0;

  /**
   * Read only for baseline alignment, so it must be set when that mode is used.
   */
  Layout layout;
  boolean enableAdjustsLimit = false;

  private BorderManager borderManager = new BorderManager();


  public MistTextView(Context context) {
    this(context, null, 0);
  }

  public MistTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    src = new Rect();
    dist = new Rect();
  }

  public void clearBorder() {
    borderManager.clearBorder();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Clipping is applied before the content and the border is drawn afterwards, so the border
    // stays on top.
    borderManager.applyClip(canvas);
    if (drawTextBitmap != null && !drawTextBitmap.isRecycled()) {
      // At density 2, a measured size of 50 x 20 gives a source rectangle of 100 x 40 pixels.
      float density = getResources().getDisplayMetrics().density;
      float width = measureSize[0] * density;
      float height = measureSize[1] * density;
      src.set(0, 0, Math.round(width), Math.round(height));
      // The target starts from the current clip bounds, inset by compound padding, and drawing is
      // then clipped to it.
      canvas.getClipBounds(dist);
      dist.set(dist.left + getCompoundPaddingLeft(), dist.top + getCompoundPaddingTop(), dist.right - getCompoundPaddingRight(), dist.bottom - getCompoundPaddingBottom());
      canvas.clipRect(dist);
      float finalWidth;
      float finalHeight;
      // With width 200 and an available width of 150, scaleX is 0.75. A scale of 0.8 keeps the
      // width at 160, while a scale of 0.5 shrinks it to 150. When the bitmap fits, it keeps its
      // measured size; otherwise the bitmap's own pixel size is used.
      if (scale < 1 && !enableAdjustsLimit) {
        //设置了scale，进行计算
        float scaleX = dist.width() * 1f / width;
        if (scaleX < 1f) {
          //占满
          finalWidth = scaleX < scale ? scale * width : scaleX * width;
          finalHeight = scaleX < scale ? scale * height : scaleX * height;
        } else {
          finalWidth = width;
          finalHeight = height;
        }
      } else {
        finalWidth = drawTextBitmap.getWidth();
        finalHeight = drawTextBitmap.getHeight();
      }
      // vertical gravity bits shifted down: 1 = center, 4 = bottom
      int contentMode = getGravity() >> 4 & 7;
      if (contentMode == 1) {
        dist.set(dist.left, Math.round(dist.centerY() - height / 2), Math.round(dist.left + finalWidth), Math.round(dist.centerY() + height / 2));
      } else if ((contentMode & 4) > 0) {
        dist.set(dist.left, (int) Math.floor(dist.bottom - height), Math.round(dist.left + finalWidth), dist.bottom);
      } else {
        dist.set(dist.left, dist.top, Math.round(dist.left + finalWidth), Math.round(dist.top + height));
      }
      // This pass replaces the vertical placement from the gravity step using finalHeight, and
      // keeps the horizontal edges already set.
      if (adjustsAligment == ADJUSTS_ALIGN_CENTER) {
        dist.set(dist.left, Math.round(dist.centerY() - finalHeight / 2), dist.right, Math.round(dist.centerY() + finalHeight / 2));
      } else if (adjustsAligment == ADJUSTS_ALIGN_BASELINE) {
        // A baseline at 30 in a line ending at 40 gives a ratio of 0.75. With an offset of 20 at
        // density 2 and finalHeight 60, the top becomes top + 40 - 45.
        float baseline = layout.getLineBaseline(0) * 1.0f / layout.getLineBottom(0);
        dist.set(dist.left, Math.round(dist.top + measureSize[2] * density - baseline * finalHeight), dist.right, Math.round(dist.top + measureSize[2] * density - baseline * finalHeight + finalHeight));
      } else {
        dist.set(dist.left, dist.top, dist.right, Math.round(dist.top + finalHeight));
      }
      // Anti-aliasing stays enabled on the TextView's paint after this call.
      getPaint().setAntiAlias(true);
      canvas.setDrawFilter(BorderManager.sAntiAliasFlags);
      // The source rectangle is scaled to fill the target rectangle.
      canvas.drawBitmap(drawTextBitmap, src, dist, getPaint());
    } else {
      super.onDraw(canvas);
    }
    borderManager.applyDraw(canvas);
  }

  public void setAdjustsAligment(int adjustsAligment) {
    this.adjustsAligment = adjustsAligment;
  }

  @Override
  public void setBorder(int width, int color) {
    borderManager.setBorder(width, color);
  }

  public void setDrawTextBitmap(Bitmap drawTextBitmap) {
    this.drawTextBitmap = drawTextBitmap;
  }

  public void setLayout(Layout layout) {
    this.layout = layout;
  }

  public void setMeasureSize(float[] measureSize) {
    this.measureSize = measureSize;
  }

  @Override
  public void setRoundedRadius(float[] radius) {
    borderManager.setRoundedRadius(radius);
  }

  public void setScale(float scale, boolean enableAdjustsLimit) {
    this.scale = scale;
    this.enableAdjustsLimit = enableAdjustsLimit;
  }
}
