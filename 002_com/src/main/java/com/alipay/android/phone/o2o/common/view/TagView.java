/*
 * Draws a triangle that fills the view, pointing up or down, and halves its opacity while the view
 * is pressed. onLayout caches the view's size, and onDraw rebuilds the triangle path from that
 * size on each draw.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class TagView extends View {
    public static final int DOWN = 1;
    public static int UP = 0;
    private Paint paint;
    // 默认为桔黄色
    private int fillColor = 0xfff85800;
    private int width;
    private int height;
    private Path path;
    private int direction = 0; // 0为向上，1为向下

    public TagView(Context context) {
        super(context);
        initPaint();
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(fillColor);
        path = new Path();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Alpha 127 while pressed and 255 otherwise; the value is then folded into the color
        // below.
        if (isPressed()) {
            paint.setAlpha(127);
        } else {
            paint.setAlpha(0xff);
        }
        if (this.getVisibility() == View.VISIBLE) {
            path.reset();
            // Direction 0 puts the apex at top centre and DOWN puts it at bottom centre; any other
            // value leaves the path empty, so nothing is drawn.
            if (direction == 0) {
                path.moveTo(0, height);
                path.lineTo(width / 2, 0);
                path.lineTo(width, height);
                path.close();
            } else if (direction == DOWN) {
                path.moveTo(0, 0);
                path.lineTo(width / 2, height);
                path.lineTo(width, 0);
                path.close();
            }
            // The color is rebuilt from the current alpha and a fixed grey on every draw, giving
            // 0x7F888888 when pressed and 0xFF888888 otherwise.
            paint.setColor((paint.getAlpha() << 24) | 0x888888);
            canvas.drawPath(path, paint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The cached size is what onDraw uses as the triangle's bounds.
        if (right - left != width || bottom - top != height) {
            width = right - left;
            height = bottom - top;
        }
    }

    /**
     * 设置三角形方向，0向上，1向下
     *
     * @param type 方向
     */
    public void setDirection(int type) {
        direction = type;
    }
}
