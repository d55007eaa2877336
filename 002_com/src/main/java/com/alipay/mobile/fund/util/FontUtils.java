/*
 * Measures text for drawing, returning glyph bounds whose height is stretched to the font's full
 * ascent-to-descent span.
 */
package com.alipay.mobile.fund.util;

import android.graphics.Paint;
import android.graphics.Rect;

public class FontUtils {
    public static Rect measureTextBounds(String txt, Paint paint) {
        Rect bounds = new Rect();
        // Null or empty text yields null, so callers must check before using the Rect.
        if (txt == null || txt.length() == 0) {
            return null;
        }
        paint.getTextBounds(txt, 0, txt.length(), bounds);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so the height is descent plus its magnitude; with ascent -20 and
        // descent 5, bottom becomes top + 25 whatever glyphs are drawn.
        bounds.bottom = bounds.top + (int) (fm.descent + (-fm.ascent));
        return bounds;
    }
}
