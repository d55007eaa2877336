/*
 * Image span that centres its drawable vertically against the surrounding text. getSize widens the
 * line's font metrics to fit the image's height. draw then places the image in the middle of the
 * line box it gets. Both methods read the drawable's bounds and catch failures, log them, and fall
 * back to no width or no drawing.
 */
package com.alipay.mobile.socialcardwidget.richtext.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.alipay.mobile.personalbase.log.SocialLogger;

public class VerticalImageSpan extends ImageSpan {
    public VerticalImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public VerticalImageSpan(Drawable d) {
        super(d);
    }

    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int width;
        try {
            Drawable d = getDrawable();
            Rect bounds = d.getBounds();
            // A null fm means the caller only asks for the width, so the metrics are left alone.
            if (fm != null) {
                // Stretch the line metrics so the drawable is not clipped
                Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                int fontHeight = fontMetricsInt.bottom - fontMetricsInt.top;
                int drHeight = bounds.bottom - bounds.top;
                int tmp = Math.abs((drHeight / 2) - (fontHeight / 4));

                // Example: with fontHeight 40 and drHeight 60, top is -(30+10) = -40 and tmp is
                // |30-10| = 20, so the line spans 60, the image height. With drHeight 10 the same
                // font gives -15 and 5, a line of 20.
                int top = -(drHeight / 2 + fontHeight / 4);
                fm.ascent = top;
                fm.top = top;
                fm.bottom = tmp;
                fm.descent = tmp;
            }
            // A non-positive right edge is only logged, and it is still returned as the width.
            if (bounds == null || bounds.right <= 0) {
                SocialLogger.error("cawd", "err1 getSize=" + bounds.right);
            }
            width = bounds.right;
        } catch (Exception e) {
            SocialLogger.error("cawd", "err0 getSize: " + e.getMessage());
            width = 0;
        }
        return width;
    }

    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        try {
            Drawable d = getDrawable();
            Rect bounds = d.getBounds();
            // Centres the image in the line box. For example, top 0, bottom 60 and image height 40
            // give transY 10.
            int transY = ((bottom - top) - bounds.bottom) / 2 + top;

            // save and restore keep the translation from affecting anything drawn after this span.
            canvas.save();
            canvas.translate(x, (float) transY);
            d.draw(canvas);
            canvas.restore();
        } catch (Exception e) {
            // On failure the image is skipped and the error is logged.
            SocialLogger.error("cawd", "draw: " + e.getMessage());
        }
    }
}
