/*
 * Drawable that paints nine evenly spaced horizontal rules across its bounds. It reads the color
 * and thickness from HorizontalLinesFrameLayout's static fields, and that layout installs it as
 * its background.
 */
package com.alipay.mobile.payee.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

final class HorizontalLinesDrawable extends Drawable {
    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        final int linesCount = 8;
        // Integer spacing drops the remainder: a height of 403 px gives 50 px.
        final int heightDelta = bounds.height() / linesCount;
        // Nine lines sit at multiples of the spacing. With 50 px they fall at top, top+50, …,
        // top+400, so the first line lies on the top edge.
        final int segmentCount = 9;
        // Canvas.drawLines reads four floats per segment: x0, y0, x1, y1.
        float[] pts = new float[4 * segmentCount];
        Paint lineFg = new Paint();
        lineFg.setColor(HorizontalLinesFrameLayout.lineColor);
        lineFg.setStrokeWidth(HorizontalLinesFrameLayout.lineThickness);
        for(int i=0; i<segmentCount; i++) {
            final int ofs = 4*i;
            final int y = i * heightDelta + bounds.top;
            pts[ofs] = bounds.left ;
            pts[ofs+1] = y ;
            pts[ofs+2] = bounds.right ;
            pts[ofs+3] = y ;
        }
        canvas.drawLines(pts, lineFg);
    }

    @Override public final void setAlpha(int alpha) {   }

    @Override public final void setColorFilter(ColorFilter cf) {    }

    @Override public final int getOpacity() { return PixelFormat.OPAQUE; }
}
