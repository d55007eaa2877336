/*
 * Bar that fills its bounds with one color and rounds only its top corners, with the radius taken
 * from a scale factor set through setScaleAndColor. Until that factor is nonzero, it draws nothing
 * of its own.
 */
package com.alipay.mobile.pubsvc.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RichTitleLineView extends View {
    private float cornerScale;
    private final Paint paint;
    private final RectF rect;
    private int color = -16776961;

    public RichTitleLineView(Context context) {
        super(context);
        this.paint = new Paint();
        this.rect = new RectF();
    }

    public RichTitleLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint();
        this.rect = new RectF();
    }

    public RichTitleLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.paint = new Paint();
        this.rect = new RectF();
    }

    public final void setScaleAndColor(float scale, int rgb) {
        this.cornerScale = scale;
        // The alpha byte is forced to full, so any alpha bits in rgb are dropped.
        this.color = 0xff000000 | rgb;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.cornerScale != 0.0f) {
            // The radius is 4 times the scale, truncated: a scale of 1.5 gives 6, and 0.2 gives 0,
            // which means square corners.
            int cornerFactor = (int) (4.0f * this.cornerScale);
            int w = getWidth();
            int h = getHeight();
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(this.color);
            this.paint.setAntiAlias(true);
            this.rect.left = 0.0f;
            this.rect.top = 0.0f;
            this.rect.right = w;
            this.rect.bottom = h;
            canvas.drawRoundRect(this.rect, cornerFactor, cornerFactor, this.paint);
            // This plain rect covers everything below the radius, hiding the rounded bottom
            // corners so only the top ones show.
            canvas.drawRect(0.0f, cornerFactor, w, h, this.paint);
        }
        super.onDraw(canvas);
    }
}
