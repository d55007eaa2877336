/*
 * Draws a ring of 48 short tick marks around the view's center and colours the leading ones by
 * progress out of 100. setProgress stores the value and forces a redraw. The colour setters only
 * store their value, so a new colour shows at the next draw.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.scan.arplatform.R;
import com.alipay.mobile.scan.arplatform.util.ResourceUtils;

/**
 * 圆形进度条
 *
 */
public class CircularProgressBar extends View {

    private static final int CIRCLE_DEGREE =      360;        // 圆的角度

    private static final int PROGRESS_MAX_VALUE = 100;        // 进度条最大值

    private static final float TICK_WIDTH =         20f;        // 刻度的长度

    private static final float TICK_DENSITY =   7.5f; // 刻度与刻度之间的区隔（角度）

    private int mCompletedColor;                                // 进度条已通过的颜色

    private int mUncompletedColor;                                // 进度条未通过的颜色

    private Paint mCirclePaint;                                    // 画笔

    private float mProgress;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // Stroke width comes from a dimension resource. One paint serves every tick, and only its
        // colour changes between ticks.
        int circleWidth = (int) ResourceUtils.getDimen(R.dimen.ar_record_progress_stroke);

        // 初始化画笔
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);                    // 防止边缘的锯齿
        mCirclePaint.setStyle(Paint.Style.STROKE);            // 描边
        mCirclePaint.setStrokeWidth(circleWidth);            // 设置画笔宽度

    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center_x = getWidth() / 2;                    // 圆心 x 坐标
        float center_y = getHeight() / 2;                    // 圆心 y 坐标

        // 360 / 7.5 gives 48 ticks, scaled by progress over 100 and truncated. Progress 50 fills
        // 24 ticks and 99 fills 47; only 100 or more fills all 48.
        int completeNum = (int) (CIRCLE_DEGREE / TICK_DENSITY * mProgress / PROGRESS_MAX_VALUE); // 转换需要显示多少个刻度

        for (int i = 0; i < CIRCLE_DEGREE / TICK_DENSITY; i++) {
            if (i < completeNum) {                        // 设置进度是否已通过的部分
                mCirclePaint.setColor(mCompletedColor);
            } else {
                mCirclePaint.setColor(mUncompletedColor);
            }

            // Each tick is a vertical segment from y 30 to y 10 near the top edge. Rotating the
            // canvas about the center moves the next tick on by 7.5 degrees.
            canvas.drawLine(center_x, 30, center_x, 10, mCirclePaint);
            // After 48 rotations of 7.5 degrees the canvas has turned exactly 360 degrees, so it
            // ends in its starting orientation.
            canvas.rotate(TICK_DENSITY, center_x, center_y);
        }
    }

    /**
     *  设置进度条已完成的颜色
     *
     * @param mCompletedColor
     */
    public void setCompletedColor(int mCompletedColor) {
        this.mCompletedColor = mCompletedColor;
    }

    /**
     * 设置当前的进度
     *
     * @param progress
     */
    public void setProgress(float progress) {
        this.mProgress = progress;
        invalidate();
    }

    /**
     *  设置进度条未完成的颜色
     *
     * @param mUncompletedColor
     */
    public void setUncompletedColor(int mUncompletedColor) {
        this.mUncompletedColor = mUncompletedColor;
    }
}
