/*
 * Measuring helpers for text layouts. isBoring checks whether text can use a BoringLayout, reusing
 * one shared scratch char buffer through obtain and recycle. getWidth and getHeight read the drawn
 * size of a Layout. calculateTranslation uses those sizes to place a layout inside a measured box
 * with padding. measureResult divides sizing values by a font scale.
 */
package com.lorrezo.android.mist.flex.node.text;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ParagraphStyle;
import android.view.Gravity;

// textView测量工具
public class LayoutMeasureUtil {


  //系数计算
  public static float[] measureResult(float scale, int maxLines, int nativeMeasuredHeight, float fontScaleNum){
    // Each value is divided by fontScaleNum, so scale 0.8, maxLines 2, height 40 and fontScaleNum
    // 2 give [0.4, 1.0, 20.0]; a zero divisor yields Infinity or NaN instead of an exception.
    float[] result = new float[3];
    result[0] = scale / fontScaleNum;
    result[1] = maxLines * 1.0f / fontScaleNum;
    result[2] = nativeMeasuredHeight * 1.0f / fontScaleNum;
    return result;
  }

  /**
   * Guards sTemp, a single cached scratch buffer shared by all callers.
   */
  static final Object sLock = new Object();
  static char[] sTemp = null;
  /**
   * Takes the cached buffer and empties the slot, so two threads never hold the same array; a new
   * array is allocated when none is cached or it is shorter than len. Contents are not cleared.
   */
  static char[] obtain(int len) {
    char[] buf;

    synchronized (sLock) {
      buf = sTemp;
      sTemp = null;
    }

    if (buf == null || buf.length < len)
      buf = new char[len];

    return buf;
  }

  /**
   * Arrays longer than 1000 chars are discarded; otherwise the array replaces whatever buffer is
   * cached.
   */
  static void recycle(char[] temp) {
    if (temp.length > 1000)
      return;

    synchronized (sLock) {
      sTemp = temp;
    }
  }


  /**
   * Returns font metrics from paint, with width set to the caller's textWidth rounded up (for
   * example 120.2 becomes 121), or null when the text is not boring. The text itself is never
   * measured here.
   */
  public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint paint,
                                         float textWidth) {

    TextDirectionHeuristic textDir = TextDirectionHeuristics.FIRSTSTRONG_LTR;
    // stop scanning as soon as the string contains a natural line break
    char[] tempStorage = LayoutMeasureUtil.obtain(500);
    final int textLength = text.length();
    boolean boring = true;

    outer:
    for (int i = 0; i < textLength; i += 500) {
      int j = i + 500;

      if (j > textLength)
        j = textLength;

      TextUtils.getChars(text, i, j, tempStorage, 0);

      int n = j - i;

      for (int a = 0; a < n; a++) {
        final char c = tempStorage[a];

        // We have a line break (\n), a horizontal tab (\t) or a character
        // requiring complex text rendering
        if (c == '\n' || c == '\t' || (c >= 0x0590 && c <= 0x08FF) || c == 0x200F
                || (c >= 0x202A && c <= 0x202E)
                || (c >= 0x2066 && c <= 0x2069)
                || (c >= 0xD800 && c <= 0xDFFF)
                || (c >= 0xFB1D && c <= 0xFDFF)
                || (c >= 0xFE70 && c <= 0xFEFE)) {
          boring = false;
          // The labelled break leaves both loops at once, and the buffer is still recycled below.
          break outer;
        }
      }

      // Only the first n chars are checked, since the rest of the buffer can hold stale chars from
      // an earlier chunk or caller.
      if (textDir != null && textDir
              .isRtl(tempStorage, 0, n)) {
        boring = false;
        break;
      }
    }
    LayoutMeasureUtil.recycle(tempStorage);

    // Spanned text that carries any ParagraphStyle span is also treated as not boring.
    if (boring
            && text instanceof Spanned) {
      boring = ((Spanned) text)
              .getSpans(0, textLength, ParagraphStyle.class).length == 0;
    }

    if (boring) {
      final BoringLayout.Metrics fm = new BoringLayout.Metrics();
      paint.getFontMetricsInt(fm);

      fm.width = (int) Math.ceil(textWidth);
      return fm;
    } else {
      return null;
    }
  }

  /**
   * Each line's right edge is truncated to int before taking the maximum, so edges 99.7 and 100.2
   * give 100; the result is 0 for a null layout and never negative.
   */
  public static int getWidth(Layout layout) {
    int result = 0;

    if (layout != null) {
      // widest right edge over all lines
      int lineCount = layout.getLineCount();
      for (int line = 0; line < lineCount; line++) {
        result = Math.max(result, (int) layout.getLineRight(line));
      }
    }

    return result;
  }

  /**
   * Below KITKAT_WATCH, a StaticLayout's height has the last line's extra spacing removed. With
   * descent 10, ascent -30, spacingAdd 4 and multiplier 1.2, extra = 40 - (40 - 4) / 1.2 = 10, so
   * 10 is subtracted. A null layout gives 0.
   */
  public static int getHeight(Layout layout) {
    int pad = 0;
    if (layout != null) {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
        if (layout instanceof StaticLayout) {
          int lineAscent = layout.getLineAscent(layout.getLineCount() - 1);
          int lineDescent = layout.getLineDescent(layout.getLineCount() - 1);
          float extra = lineDescent - lineAscent
                  - ((lineDescent - lineAscent) - layout.getSpacingAdd()) / layout.getSpacingMultiplier();

          // Rounds half away from zero: 2.5 becomes 3 and -2.5 becomes -3.
          if (extra >= 0)
            pad = (int) (extra + 0.5);
          else
            pad = -(int) (-extra + 0.5);
        }
      }
      return layout.getHeight() - pad;
    } else
      return 0;
  }



  /**
   * Returns [dx, dy] in pixels. padding is read as left, top, right, bottom at indexes 0 to 3. For
   * example, measuredWidth 200, a layout width of 120 and right padding 10 give dx = 70 under the
   * default case.
   */
  public static float[] calculateTranslation(Layout tl, int gravity, int contentMode, float measuredWidth, float measuredHeight, int[] padding) {
    //计算水平方向的偏移量px
    float dx = 0.0f;
    float dy = 0.0f;
    float[] result = new float[2];
    int w = getWidth(tl);
    // Exact matches only: combined gravity values fall through to the right-aligned default, and
    // centering ignores padding.
    switch (gravity) {
      case Gravity.CENTER_HORIZONTAL:
        dx = (measuredWidth - w) / 2;
        break;
      case Gravity.LEFT:
        dx = padding[0];
        break;
      case Gravity.RIGHT:
      default:
        dx = measuredWidth - w - padding[2];
    }
    result[0] = dx;
    //计算垂直方向的偏移量px
    int h = getHeight(tl);
    // Anything other than CENTER_VERTICAL or BOTTOM, including combined flags, is placed at the
    // top padding.
    switch (contentMode) {
      case Gravity.CENTER_VERTICAL:
        dy = (measuredHeight - h) / 2;
        break;
      case Gravity.BOTTOM:
        dy = measuredHeight - h - padding[3];
        break;
      case Gravity.TOP:
      default:
        dy = padding[1];
    }
    result[1] = dy;
    return result;
  }

}
