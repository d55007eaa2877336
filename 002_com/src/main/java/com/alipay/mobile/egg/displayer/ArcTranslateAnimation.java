package com.alipay.mobile.egg.displayer;

import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 沿弧线平移的动画：起点到终点走一条二次贝塞尔曲线，控制点在终点的横坐标、起点的纵坐标上
 */
public class ArcTranslateAnimation extends Animation {
    private int mFromXType = ABSOLUTE;
    private int mToXType = ABSOLUTE;
    private int mFromYType = ABSOLUTE;
    private int mToYType = ABSOLUTE;

    private float mFromXValue;
    private float mToXValue;
    private float mFromYValue;
    private float mToYValue;

    private PointF mStart;
    private PointF mControl;
    private PointF mEnd;

    public ArcTranslateAnimation(int fromXType, float fromXValue, int toXType, float toXValue,
                                 int fromYType, float fromYValue, int toYType, float toYValue) {
        mFromXValue = fromXValue;
        mToXValue = toXValue;
        mFromYValue = fromYValue;
        mToYValue = toYValue;

        mFromXType = fromXType;
        mToXType = toXType;
        mFromYType = fromYType;
        mToYType = toYType;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float rest = 1.0f - interpolatedTime;
        float dx = rest * rest * mStart.x + 2 * rest * interpolatedTime * mControl.x
                + interpolatedTime * interpolatedTime * mEnd.x;
        float dy = rest * rest * mStart.y + 2 * rest * interpolatedTime * mControl.y
                + interpolatedTime * interpolatedTime * mEnd.y;
        t.getMatrix().setTranslate(dx, dy);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        float fromX = resolveSize(mFromXType, mFromXValue, width, parentWidth);
        float toX = resolveSize(mToXType, mToXValue, width, parentWidth);
        float fromY = resolveSize(mFromYType, mFromYValue, height, parentHeight);
        float toY = resolveSize(mToYType, mToYValue, height, parentHeight);

        mStart = new PointF(fromX, fromY);
        mEnd = new PointF(toX, toY);
        mControl = new PointF(toX, fromY);
    }
}
