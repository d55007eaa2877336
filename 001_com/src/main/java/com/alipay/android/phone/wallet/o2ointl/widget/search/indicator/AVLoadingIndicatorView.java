/*
 * Draws a circular loading spinner: a background ring with a 60-degree arc that rotates around the
 * centre. An infinite ValueAnimator is created and started during construction, and each update
 * adds 12 degrees (modulo 360) and requests a redraw. The rotation speed therefore follows the
 * number of update callbacks rather than the animated value. Detaching cancels a running animator
 * and flags it to resume, attaching restarts it, and setAnimationStatus lets callers start, end or
 * cancel it while dropping any pending resume.
 */
package com.alipay.android.phone.wallet.o2ointl.widget.search.indicator;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.alipay.android.phone.wallet.o2ointl.R;

public class AVLoadingIndicatorView extends View {
    private Paint mPaintProgress;
    private Paint mPaintBackground;
    private int mIndicateColor;
    private int mBackGroundColor;

    /**
     * Current rotation in degrees; update callbacks keep it in [0, 360) and onDraw reads it.
     */
    float degrees = 0;
    private Animator mAnimator;
    private boolean mResumeOnAttach;

    public enum AnimStatus {
        START,
        END,
        CANCEL,
    }

    public AVLoadingIndicatorView(Context context) {
        super(context);
        init(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(final Context context) {
        mBackGroundColor = context.getResources().getColor(R.color.pull_refresh_background);
        mIndicateColor = context.getResources().getColor(R.color.pull_refresh_indicator);

        mPaintProgress = new Paint();
        mPaintProgress.setColor(mIndicateColor);
        mPaintProgress.setStyle(Paint.Style.STROKE);
        mPaintProgress.setStrokeWidth(4);
        mPaintProgress.setAntiAlias(true);

        mPaintBackground = new Paint();
        mPaintBackground.setColor(mBackGroundColor);
        mPaintBackground.setStyle(Paint.Style.STROKE);
        mPaintBackground.setStrokeWidth(4);
        mPaintBackground.setAntiAlias(true);

        initAnimators();
    }

    private void initAnimators() {
        mAnimator = createAnimation();
    }

    public Animator createAnimation() {
        // The animated values 0, 90, 270 and 360 are never read; only the callback count moves the
        // arc.
        ValueAnimator degreeAnimator = ValueAnimator.ofFloat(0.0f, 90.0f, 270.0f, 360.0f);
        degreeAnimator.setInterpolator(new LinearInterpolator());
        degreeAnimator.setDuration(2000);
        degreeAnimator.setRepeatMode(ValueAnimator.RESTART);
        degreeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        degreeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @TargetApi(12)
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //自动旋转效果
                degrees += 12;
                // For example, 354 + 12 = 366 wraps to 6.
                degrees = degrees % 360;
                postInvalidate();
            }
        });
        // Started here, so the spinner runs from construction without any call to
        // setAnimationStatus(START).
        degreeAnimator.start();
        return degreeAnimator;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only if a detach cancelled a running animator; the flag is then cleared either
        // way.
        if (mResumeOnAttach && mAnimator != null && !mAnimator.isRunning()) {
            mAnimator.start();
        }
        mResumeOnAttach = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null && mAnimator.isRunning()) {
            // The flag is set before cancel so the next onAttachedToWindow knows to restart.
            mResumeOnAttach = true;
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division happens before the float conversion, so a width of 101 gives a centre
        // of 50.
        float width = getWidth() / 2;
        float height = getHeight() / 2;
        // Sized from the smaller half. A 100x100 view gives radius 46.
        float radius = Math.min(width, height) - 4;

        //画背景
        canvas.drawCircle(width, height, radius, mPaintBackground);

        //画进度条
        canvas.translate(width, height);
        canvas.rotate(degrees);

        RectF rectF = new RectF(-radius, -radius, radius, radius);
        // The arc spans from -45 to +15 degrees in the rotated frame, drawn as a stroke without
        // lines to the centre.
        canvas.drawArc(rectF, -45, 60, false, mPaintProgress);
    }

    /**
     * 设置动画的开始、结束和取消
     * @param status
     */
    public void setAnimationStatus(AnimStatus status) {
        if (mAnimator == null) {
            return;
        }
        // An explicit status replaces any restart pending from a detach.
        mResumeOnAttach = false;
        boolean animRunning = mAnimator.isRunning();
        switch (status) {
            case START:
                // START acts only when stopped and resets the angle to 0 after starting.
                if (!animRunning) {
                    mAnimator.start();
                    degrees = 0;
                }
                break;
            case END:
                if (animRunning) {
                    // The angle is reset after end() returns, so the next draw starts at 0.
                    mAnimator.end();
                    degrees = 0;
                }
                break;
            case CANCEL:
                // Unlike END, CANCEL leaves the angle where it stopped.
                if (animRunning) {
                    mAnimator.cancel();
                }
                break;
            default:
                break;
        }
    }
}
