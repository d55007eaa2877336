/*
 * Measures a string with a Paint, returning a box whose width follows the glyphs and whose height
 * follows the font's full ascent-to-descent span.
 */
package com.alipay.mobile.fund.util;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 字体
 * 
 * 
 */
public class FontUtils
{

    public FontUtils()
    {
    }

    /**
     * 边界
     * 
     * @param text
     * @param paint
     * @return
     */
    public static Rect getTextBounds(String text, Paint paint)
    {
        Rect rect;
        // Null or empty text yields null, so callers must check before reading the rect.
        if (text == null || text.length() == 0)
            return null;
        rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // ascent is negative, so -ascent + descent is the line height; with ascent -30 and descent
        // 8 the bottom becomes top + 38 whatever glyphs are measured, and the int cast truncates
        // the float sum.
        rect.bottom = rect.top + (int)(-fontMetrics.ascent + fontMetrics.descent);
        return rect;
    }
}
