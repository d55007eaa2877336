/*
 * Image span that draws an emoji vertically centred in its line and sets the line's font metrics
 * so the image fits. The width it reports is the drawable's right bound.
 */
package com.alipay.mobile.common.emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class EmojiImageSpan extends ImageSpan{

    public EmojiImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        // Centres the image between top and bottom; e.g. top 0, bottom 40, drawable bottom 24
        // moves it down 8.
        canvas.translate(x, top+(bottom - top - d.getBounds().bottom)/2);
        d.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            if (fmPaint != null) {
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;

                // Spans a quarter of the font height each side of the image's midpoint; e.g.
                // drawable 24 high, font 40 gives top 2, bottom 22, so ascent becomes -22 and
                // descent 2.
                int top = drHeight / 2 - fontHeight / 4;
                int bottom = drHeight / 2 + fontHeight / 4;
                fm.ascent = -bottom;
                fm.top = -bottom;
                fm.bottom = top;
                fm.descent = top;
            }
        }
        return rect.right;
    }
}
