/*
 * Helpers that measure text and draw it on a Canvas. The measuring methods each build a throwaway
 * Paint at the given size. The drawing methods measure with the caller's Paint, shift the baseline
 * y by flag bits, set the paint's horizontal alignment and draw. The chart variant first maps
 * chart coordinates through a BaseChartView.
 */
package com.alipay.mobile.swalle.chart.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextUtils;

import com.alipay.mobile.swalle.chart.BaseChartView;

public class ChartUtil
{
    public static Rect computeTextBounds(String text, int textSize)
    {
        Paint p = new Paint();
        Rect bounds = new Rect();
        p.setTextSize(textSize);
        // Empty or null text skips measuring, so the caller gets an all-zero Rect.
        if (!TextUtils.isEmpty(text)) p.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }
    
    public static float computeTextLength(String text, float textSize)
    {
        Paint p = new Paint();
        p.setTextSize(textSize);
        return p.measureText(text, 0, text.length());
    }
    
    public static void drawTextVAligned(Canvas canvas, Rect textRect, String text, float x, float y, Paint fontPaint, int valign)
    {
        if (fontPaint == null || TextUtils.isEmpty(text)) return;
        // textRect is overwritten with bounds relative to the baseline, so its top is negative for
        // glyphs that rise above it.
        fontPaint.getTextBounds(text, 0, text.length(), textRect);
        // vertical flags: 0x10, 0x20, 0x08; horizontal flags: 0x01 center, 0x02 left, 0x04 right
        if ((valign & 0x10) > 0) {
            y -= textRect.top;
        } else if ((valign & 0x20) > 0) {
            y = y - textRect.top - textRect.height() / 2;
        } else if ((valign & 8) > 0) {
            y -= textRect.height() + textRect.top;
        }
        
        // The alignment is set on the caller's Paint and stays after this call; with no horizontal
        // bit set the paint keeps its previous alignment.
        if ((valign & 1) > 0) {
            fontPaint.setTextAlign(Align.CENTER); 
        } else if ((valign & 2) > 0) {
            fontPaint.setTextAlign(Align.LEFT);
        } else if ((valign & 4) > 0){
            fontPaint.setTextAlign(Align.RIGHT);
        }
        
        canvas.drawText(text, x, y, fontPaint);
    }
    
    public static void drawTextVAligned(Canvas canvas, String text, float x, float y, Paint fontPaint, int valign)
    {
        drawTextVAligned(canvas, new Rect(), text, x, y, fontPaint, valign);
    }
    
    public static void drawTextVAlignedForChart(BaseChartView chartView, Canvas canvas, String text, float x, float y, Paint fontPaint, int valign)
    {
        PointF origin = chartView.getChartOriginCoord();
        x = chartView.translateXForCanvas(origin, x);
        y = chartView.translateYForCanvas(origin, y);
        drawTextVAligned(canvas, text, x, y, fontPaint, valign);
    }
}
