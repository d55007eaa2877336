/*
 * Draws a spinner of 12 rounded lines spaced 30 degrees apart around the view's center. A window
 * of five lines is shaded from one palette row and the other lines use the row's last color. Each
 * frame moves the window one step and schedules the next frame 80 ms later while the view is
 * visible. The ILoadingLayout hooks mostly do nothing, so visibility alone starts and stops the
 * motion.
 */
package com.belrovia.wealth.uiwidget.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belrovia.wealth.uiwidget.common.toolbox.library.ILoadingLayout;

public class AFRotateLoadingView extends View implements
    ILoadingLayout {
    /** 绘制线 */
    private Paint rectPaint;
    /** 背景矩形的宽度 */
    private int widthRect;
    /** 背景矩形的高度 */
    private int heigheRect;
    /** 整个View的宽度 */
    private int width;
    /** 矩形之间的偏差 */
    private int offset;
    /** 是否是第一次回调OnDraw */
    private boolean isInit = false;
    /** 是否重绘 */
    private boolean isNeedToPostInvalidate = true;

    /**
     * Two rows of six colors, chosen by currPos. Row 0 runs from light grey to dark, and row 1
     * runs the other way. Index 5 is the base color for lines outside the window.
     */
    private String[][] colorsList = { { "#bbbbbb", "#aaaaaa", "#999999", "#888888", "#777777", "#666666" },
                                      { "#666666", "#777777", "#888888", "#999999", "#aaaaaa", "#bbbbbb" } };

    public AFRotateLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AFRotateLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AFRotateLoadingView(Context context) {
        super(context);
    }

    /** 位置递增，用于刷新 */
    private int pos = 0;
    /**
     * pos is the line where the shaded window starts, from 0 to 11. currPos is the palette row: 0
     * for day, 1 for night.
     */
    private int currPos;

    @Override
    public boolean isFooter() {
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sizes come from the measured width, which is only known by the first draw.
        initBeforeDraw();
        for (int i = 0; i < 12; i++) {
            if (i - pos >= 5) {
                rectPaint.setColor(Color.parseColor(this.colorsList[currPos][5]));
                //刚结束
            } else if (i - pos >= 0 && i - pos < 5) {
                rectPaint.setColor(Color.parseColor(this.colorsList[currPos][i - pos]));
                //将要结束
            } else if (i - pos >= -7 && (i - pos) < 0) {
                rectPaint.setColor(Color.parseColor(this.colorsList[currPos][5]));
            } else if (i - pos >= -11 && (i - pos < -7)) {
                rectPaint.setColor(Color.parseColor(this.colorsList[currPos][i + 12 - pos]));
            }

            // The line is drawn vertically at the horizontal center, from y = offset to y =
            // heigheRect. For a width of 120 that is x 60 from y 10 to y 30, with a stroke of 12.
            canvas.drawLine(width / 2, offset, width / 2, heigheRect, rectPaint);
            // The pivot uses width for both axes. After twelve turns of 30 degrees the canvas is
            // back at 360, its starting angle.
            canvas.rotate(30, width / 2, width / 2);

        }


        // Twelve frames of 80 ms make one turn of the window, so a full turn takes a little under
        // one second.
        pos++;
        //重置
        if (pos > 11) {
            pos = 0;
        }
        // setVisibility clears this flag when the view is hidden, which ends the self-scheduling
        // loop.
        if (isNeedToPostInvalidate) {
            postInvalidateDelayed(80);
        }
    }

    /**
     * 初始化
     */
    private void initBeforeDraw() {
        // Runs once, so a later change of size is not picked up.
        if (!isInit) {
            // 初始化
            this.width = getMeasuredWidth();
            // Integer division: a width below 12 gives an offset and widthRect of 0.
            this.offset = width / 12;
            this.rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.rectPaint.setStrokeWidth(width / 10);
            this.rectPaint.setStrokeCap(Paint.Cap.ROUND);
            this.widthRect = width / 12;
            this.heigheRect = widthRect * 2 + offset;
            isInit = true;
        }
    }

    @Override
    public void setFooter(boolean isFooter) {

    }


    @Override
    public void setPercent(float percent) {

    }


    @Override
    public void startAnimation() {

    }


    @Override
    public void stopAnimation() {

    }

    /**
     * 设置View的可见性
     */
    @Override
    public void setVisibility(int visibility) {
        // VISIBLE allows onDraw to schedule the next frame, and INVISIBLE or GONE stops it.
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            isNeedToPostInvalidate = true;
        } else if (visibility == View.INVISIBLE || visibility == View.GONE) {
            isNeedToPostInvalidate = false;
        }
    }

    public void toggleToDay() {
        // Row 0, applied on the next frame.
        currPos = 0;
    }

    public void toggleToNight() {
        currPos = 1;
    }
}
