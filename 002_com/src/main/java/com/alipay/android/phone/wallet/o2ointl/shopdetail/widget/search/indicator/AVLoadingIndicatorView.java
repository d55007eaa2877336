/*
 * Draws a spinning loading ring: a full circle in the background colour, with a 60-degree arc in
 * the indicator colour rotated by mDegrees about the view's centre. An endless ValueAnimator acts
 * only as a frame clock, because its update listener adds 12 degrees per frame and asks for a
 * redraw. setAnimationStatus starts, ends or cancels that animator. onDetachedFromWindow and
 * onAttachedToWindow pause and resume a running animator through resumeOnAttach. The listener is
 * attached only while the animator runs, so a stopped animator cannot move the angle.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.widget.search.indicator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.alipay.android.phone.wallet.o2ointl.R;

public class AVLoadingIndicatorView extends View {

    private Paint indicatorPaint;
    private Paint backgroundPaint;
    private ValueAnimator animator;
    private RectF arcRect = new RectF();
    /**
     * True only after a running animator was cancelled on detach; the next attach or any
     * setAnimationStatus call clears it.
     */
    private boolean resumeOnAttach;

    /**
     * Current rotation in degrees; the update listener keeps it in [0, 360) and onDraw applies it.
     */
    float mDegrees = 0.0f;

    public AVLoadingIndicatorView(Context context) {
        super(context);
        initPaints(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    private void initPaints(Context context) {
        Resources res = context.getResources();
        int backgroundColor = res.getColor(R.color.pull_refresh_background);
        int indicatorColor = res.getColor(R.color.pull_refresh_indicator);

        indicatorPaint = new Paint();
        indicatorPaint.setColor(indicatorColor);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setStrokeWidth(4f);
        indicatorPaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(4f);
        backgroundPaint.setAntiAlias(true);
    }

    private ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // 在此不使用animation.getAnimatedValue(),直接调用invalidate()
            mDegrees += 12;
            // Wrapping keeps the angle bounded, e.g. 354 + 12 = 366 becomes 6.
            mDegrees = mDegrees % 360.0f;
            postInvalidate();
        }
    };

    /**
     * Builds a new animator that is neither started nor given the listener. The keyframes 0, 90,
     * 270, 360 are never read, so the spin rate is 12 degrees per frame rather than one turn per
     * 2000 ms.
     */
    public ValueAnimator createAnimation() {
        float start = 0.0f;
        float mid1 = start + 90.0f;
        float mid2 = mid1 + 180.0f;
        float end = mid2 + 90.0f;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, mid1, mid2, end);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(2000);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        return valueAnimator;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is added back because detach removed it; the flag is cleared whether or not
        // a restart happens.
        if (resumeOnAttach && animator != null && !animator.isRunning()) {
            animator.addUpdateListener(updateListener);
            animator.start();
        }
        resumeOnAttach = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // mDegrees is left as it is, so a resumed spin carries on from the last angle.
        if (animator != null && animator.isRunning()) {
            resumeOnAttach = true;
            animator.removeUpdateListener(updateListener);
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() / 2;
        int height = getHeight() / 2;
        // Subtracting the 4 px stroke width keeps the ring inside the smaller half. For example, a
        // 100x60 view gives center (50, 30) and radius 26.
        float radius = Math.min(width, height) - 4;
        canvas.drawCircle(width, height, radius, backgroundPaint);
        // The origin is moved to the centre before rotating, so the arc turns about the centre;
        // arcRect is then laid out around that origin.
        canvas.translate(width, height);
        canvas.rotate(mDegrees);
        arcRect.set(-radius, -radius, radius, radius);
        // Before rotation the arc runs from -45 to 15 degrees, drawn as an open stroke with no
        // lines to the centre.
        canvas.drawArc(arcRect, -45f, 60f, false, indicatorPaint);
    }

    /**
     * START creates the animator on first use and, when it is idle, starts it from angle 0. END
     * and CANCEL act only on a running animator, and both remove the listener. END also resets the
     * angle to 0, while CANCEL keeps the last angle.
     */
    public void setAnimationStatus(AnimStatus status) {
        // An explicit status replaces any restart pending from a detach.
        resumeOnAttach = false;
        if (status == AnimStatus.START) {
            if (animator == null) {
                animator = createAnimation();
            }
            // Skipping an animator that is already running keeps a second START from registering
            // the listener again.
            if (!animator.isRunning()) {
                animator.addUpdateListener(updateListener);
                animator.start();
                mDegrees = 0;
            }
        } else if (animator != null && animator.isRunning()) {
            animator.removeUpdateListener(updateListener);
            if (status == AnimStatus.END) {
                animator.end();
                mDegrees = 0;
            } else if (status == AnimStatus.CANCEL) {
                animator.cancel();
            }
        }
    }



    public enum AnimStatus {
        START,
        END,
        CANCEL
    }
}
