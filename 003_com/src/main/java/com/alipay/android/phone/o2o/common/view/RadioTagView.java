/*
 * Draws a filled triangle that fills the view's last laid-out bounds. It uses the select colour
 * when the view is selected or focused and the normal colour otherwise. In the new style the
 * triangle points up when selected and down otherwise; in the old style it is a right triangle in
 * the bottom-right corner.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class RadioTagView extends View {
    private Paint paint;
    private Path path1;
    private int width;
    private int height;
    private int normalColor;
    private int selectColor;
    private boolean newStyle = false;

    public RadioTagView(Context context) {
        super(context);
        init();
    }

    public RadioTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RadioTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(normalColor);
        path1 = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The colour and shape are chosen on every draw, so a state change shows after the next
        // invalidate.
        if (isSelected() || isFocused()) {
            paint.setColor(selectColor);
        } else {
            paint.setColor(normalColor);
        }
        path1.reset();
        if (newStyle){
            if (isSelected()){
                // Width 20 and height 10 give (0,10), (20,10), (10,0), an upward triangle with its
                // base along the bottom.
                path1.moveTo(0, height);
                path1.lineTo(width, height);
                path1.lineTo(width / 2, 0);
            }else{
                // Width 20 and height 10 give (0,0), (20,0), (10,10), a downward triangle with its
                // base along the top.
                path1.moveTo(0, 0);
                path1.lineTo(width, 0);
                path1.lineTo(width / 2, height);
            }
        }else{
            path1.moveTo(0, height);
            path1.lineTo(width, 0);
            path1.lineTo(width, height);
        }
        path1.close();
        canvas.drawPath(path1, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Before the first layout both sizes are 0, so the triangle has no area and nothing is
        // drawn.
        if (right - left != width || bottom - top != height) {
            width = right - left;
            height = bottom - top;
        }
    }

    /**
     * Does not invalidate, so the new colours appear on the next draw.
     */
    public void setColor(int normalColor, int selectColor) {
        this.normalColor = normalColor;
        this.selectColor = selectColor;
    }

    public void setNewStyle(boolean newStyle) {
        this.newStyle = newStyle;
    }
}
