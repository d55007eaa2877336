/*
 * Draws a round position marker sized from the view's measured height: a white disc, a colored
 * disc inset by one sixteenth of the height, and a small white dot in the center. onMeasure fills
 * the bounds that drawMarker relies on, and the color string is parsed on every draw.
 */
package com.alipay.mobile.scansdk.ui2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class MaPositionMarkView extends View {
    public static final String TAG = "MaPositionMarkView";
    /**
     * 画笔对象
     */
    private Paint paint;
    private RectF bounds;
    /**
     * Recomputed on each draw as height/16, so the initial 6 is never used for drawing.
     */
    private float strokeWidth = 6;

    /**
     * Any string Color.parseColor accepts works here; this one carries an alpha channel.
     */
    private static final String DEFAULT_COLOR = "#E61677FF";
    private String color = DEFAULT_COLOR;

    public MaPositionMarkView(Context context) {
        this(context, null);
    }

    public MaPositionMarkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    /**
     * This does not invalidate the view, so the new color appears only on the next redraw. A
     * string parseColor cannot read makes that draw throw.
     */
    public void setColor(String color) {
        this.color = color;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Bounds cover the whole measured view; onDraw depends on them being set here first.
        if (bounds == null) {
            bounds = new RectF();
        }
        bounds.left = 0;
        bounds.top = 0;
        bounds.bottom = getMeasuredHeight();
        bounds.right = getMeasuredWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawMarker(canvas);
    }

    /**
     * All radii come from the height, so in a view wider than it is tall the circles stay sized to
     * the height.
     */
    private void drawMarker(Canvas canvas) {
        canvas.save();

        // 先画一个白底
        paint.setColor(Color.WHITE);
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.height()/2, paint);

        // 画彩环
        strokeWidth = bounds.height()/16;
        // With FILL style this is a full disc; the white dot drawn next makes it look like a ring.
        // For height 64 the radii are 32, 28 and 8.
        paint.setColor(Color.parseColor(color));
        canvas.drawCircle(bounds.centerX(), bounds.centerY(),
                bounds.height()/2-strokeWidth, paint);

        // 画中心白点
        paint.setColor(Color.WHITE);
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.height()/8, paint);

        canvas.restore();
    }
}
