/*
 * Draws a pull-to-refresh indicator as a stroked arc on a canvas turned -45 degrees about its
 * centre, driven through the ILoadingLayout calls. While dragging, setPercent grows the arc from
 * its 225–285 degree baseline. startAnimation then runs an endlessly repeating 800 ms animator
 * whose update listener rewrites startAngle, endAngle and sweepAngle, which onDraw reads.
 * notifyDone only marks a pending done stage; the spin listener acts on it at the next cycle wrap
 * by stopping the spin and starting a 200 ms animator that draws a fixed 270 degree arc with a
 * growing line, then calls the AnimDoneListener.
 */
package com.belrovia.wealth.uiwidget.alipayui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * AF的ptr LoadingView
 */
public class AFLogoLoadingView extends View implements ILoadingLayout {

    private static final String TAG = "AFLogoLoadingView";

    /**
     * paintAvail strokes the arc in the loading colour and paintEmpty strokes the done path; their
     * widths are set in initBeforeDraw, once the view has a width.
     */
    private Paint paintAvail = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintEmpty = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int colorLoading = Color.parseColor("#2772ff");
    private int colorDone = Color.parseColor("#ffaa06");

    /**
     * STAGE_LOADING_DONE is a pending state: setDone enters it, and the spin listener turns it
     * into STAGE_DONE only when a cycle wraps.
     */
    int currStage = STAGE_DRAG;
    private static final int STAGE_DRAG = 0;
    private static final int STAGE_LOADING = 1;
    private static final int STAGE_DONE = 2;
    private static final int STAGE_LOADING_DONE = 3;

    Interpolator rotateInterpolator = new RotateInterpolator();

    private int rectOffset;
    private int lineOffset;
    private boolean isInit = false;
    private int radius;

    private int cx;
    private int cy;

    public AFLogoLoadingView(Context context) {
        super(context);
        init();
    }

    public AFLogoLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    float startAngle;
    float endAngle;
    float sweepAngle;

    private float originalStartAngle;
    private float originalEndAngle;

    float finalEndAngle;      // 画开始旋转动画
    float finalStartAngle;    // 画开始旋转动画

    // 圆弧走的路径
    float startSpan1;                 // 画开始旋转动画
    float startSpan2;                 // 画循环旋转动画
    float endSpan1;                   // 画开始旋转动画
    float endSpan2;                   // 画循环旋转动画


    /**
     * 初始化
     */
    private void init() {
        paintAvail.setColor(colorLoading);
        paintAvail.setStyle(Paint.Style.STROKE);
        paintEmpty.setColor(colorDone);
        paintEmpty.setStyle(Paint.Style.STROKE);

        // Drag baseline: at percentage 0 the arc spans 225 to 285, a 60 degree sweep.
        originalStartAngle = 225;
        originalEndAngle = 285;

        // -15 to 285 equals the arc at a full drag, so the first spin cycle starts exactly where
        // dragging left the arc.
        finalStartAngle = -15;
        finalEndAngle = 285;

        startAngle = originalStartAngle;
        endAngle = originalEndAngle;
        sweepAngle = endAngle - startAngle;


        // One 0→1 pass of this animator is one spin cycle; RESTART makes the value jump back
        // towards 0, which the listener uses to spot a new cycle.
        valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.setDuration(800);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);

        animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {

            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (Float) animation.getAnimatedValue();
                // A value below the previous one means the animator has restarted a cycle.
                if (val < prevVal){
                    if (currStage == STAGE_LOADING_DONE){
                        currStage = STAGE_DONE;
                        LoggerFactory.getTraceLogger().info(TAG, AFLogoLoadingView.this + "stop2");
                        // Posting to the main handler defers stopping this animator until after
                        // the current update callback has returned.
                        mHandler.post(new Runnable() {
                            public void run(){
                                stopLoadingAnimation();
                                // 开始路径动画
                                startLineAnimation();
                            }
                        });
                        // Returning skips the angle update; onDraw in STAGE_DONE draws its own
                        // fixed angles.
                        return;
                    }
                    // 由于开始画的角度不一样
                    finalStartAngle = 0;
                    finalEndAngle = 270;
                    startSpan1 = 285;
                    startSpan2 = 75;
                    endSpan1 = 75;
                    endSpan2 = 285;
                }
                prevVal = val;

                // First half eased from finalStart/End. Steady state at val 0.5: f(0.5)≈0.505,
                // start = 0 + 0.505·285·2 ≈ 288, end = 270 + 0.505·75·2 ≈ 346.
                if (val < 0.5) {
                    float interpolation = rotateInterpolator.getInterpolation(val);
                    startAngle = finalStartAngle + interpolation * startSpan1 * 2;
                    endAngle = finalEndAngle + interpolation * endSpan1 * 2;
                } else {
                    // Second half mirrors the easing around 1. At val 1: start = 285 + 0.5·75·2 =
                    // 360 and end = 345 + 0.5·285·2 = 630, a 270 degree sweep.
                    val = 1 - rotateInterpolator.getInterpolation(1 - val);
                    startAngle = (int) (285 + (val - 0.5) * startSpan2 * 2);
                    endAngle = (int) (345 + (val - 0.5) * endSpan2 * 2);
                }

                sweepAngle = endAngle - startAngle;
                // Keeps at least a 10 degree arc visible even when the computed end falls behind
                // the start.
                if (sweepAngle < 10) {
                    sweepAngle = 10;
                }

                postInvalidate();
            }
        };

        lineAnimator = ValueAnimator.ofFloat(0, 1);
        lineAnimator.setInterpolator(new LinearInterpolator());
        lineAnimator.setDuration(200);

        // lineFactor runs 0→1 and scales the length of the horizontal stroke in the done path.
        lineAnimatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {

            public void onAnimationUpdate(ValueAnimator animation) {
                lineFactor = (Float) animation.getAnimatedValue();
                postInvalidate();
            }
        };

        lineAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // The done callback fires only after the line animator ends, so callers see the
            // completed tick shape first.
            @Override
            public void onAnimationEnd(Animator animation) {
                if ( animDoneListener != null ){
                    animDoneListener.onAnimDone();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * DP然后算画笔粗细
     */
    private static final float DP_OFFSET = 0.17f;

    /**
     * Runs only on the first draw. For a 100×100 view: rectOffset 17, lineOffset 11, stroke widths
     * 10.2 and 11.05, centre (50, 50), radius 33; the radius comes from the width alone.
     */
    private void initBeforeDraw() {
        if (!isInit) {
            rectOffset = (int) (getWidth() * DP_OFFSET);
            lineOffset = (int) (rectOffset * 0.7);
            paintAvail.setStrokeWidth((float) (rectOffset * 0.6));
            paintEmpty.setStrokeWidth((float) (rectOffset * 0.65));
            cx = getWidth() / 2;
            cy = getHeight() / 2;
            LoggerFactory.getTraceLogger().info(TAG, this + "cx: " + cx +", cy: " + cy);
            radius = getWidth() / 2 - rectOffset;
            isInit = true;
        }
    }

    private ValueAnimator valueAnimator;
    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener;

    private ValueAnimator lineAnimator;
    private ValueAnimator.AnimatorUpdateListener lineAnimatorUpdateListener;
    float lineFactor;

    @Override
    public boolean isFooter() {
        return false;
    }

    /**
     * The listener is replaced on every call, but setDone runs only once until
     * startLoadingAnimation clears isDoneCalled.
     */
    public void notifyDone(AnimDoneListener animDoneListener) {
        setAnimDoneListener(animDoneListener);
        if( !isDoneCalled ) {
            setDone();
            isDoneCalled = true;
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initBeforeDraw();

        canvas.save();
        // The -45 degree turn shifts every arc angle, so 0 degrees is drawn 45 degrees
        // counter-clockwise from the canvas default.
        canvas.rotate(-45, cx, cy);

        // In the done stage the arc is fixed at 0–270 degrees. The path drops from above the
        // circle to just above the centre, then runs right for radius·lineFactor; in a 100×100
        // view it goes (61,6)→(61,39)→(61+33·lineFactor,39).
        if ( currStage == STAGE_DONE ){
            startAngle = 0;
            sweepAngle = 270;
            Path path = new Path();
            path.moveTo(cx + lineOffset, cy - radius - lineOffset);
            path.lineTo(cx + lineOffset, cy - lineOffset);
            path.lineTo(cx + radius * lineFactor + lineOffset, cy - lineOffset);
            canvas.drawPath(path, paintEmpty);
        }
        // The arc's bounds are inset by rectOffset so the thick stroke stays inside the view.
        RectF rectF = new RectF(rectOffset, rectOffset, getWidth() - rectOffset, getHeight() - rectOffset);
        canvas.drawArc(rectF, startAngle, sweepAngle, false, paintAvail);

        canvas.restore();
    }

    public void setAnimDoneListener(AnimDoneListener animDoneListener) {
        this.animDoneListener = animDoneListener;
    }

    AnimDoneListener animDoneListener;

    /**
     * 传入一个0-1的值，显示部分circle
     */
    public void setArcPercentage(float percentage) {
        // The start angle passes 15 degrees below 0, so a full drag reaches -15. That is the first
        // spin cycle's starting angle.
        float vanishAngle = 15f;
        currStage = STAGE_DRAG;
        // Values just under 1 snap to 1 and negatives clamp to 0. Percentage 0.5 gives start =
        // 0.5·240 − 15 = 105 and a 180 degree sweep.
        if (percentage >= 0.9999) {
            percentage = 1;
        }
        if (percentage < 0) {
            percentage = 0;
        }
        LoggerFactory.getTraceLogger().info(TAG, this + "setArcPercentage: " + percentage + ", currStage: " + currStage);
        startAngle = ((1 - percentage) * (originalStartAngle + vanishAngle) - vanishAngle);
        endAngle = originalEndAngle;
        sweepAngle = endAngle - startAngle;
        postInvalidate();
    }

    /**
     * Only the paints change; the new colours appear on the next draw.
     */
    public void setColor(int loadingColor, int doneColor) {
        colorDone = doneColor;
        paintEmpty.setColor(colorDone);
        colorLoading = loadingColor;
        paintAvail.setColor(colorLoading);
    }

    /**
     * Last animated value seen by the spin listener, compared against to detect a cycle wrap.
     */
    float prevVal;
    Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isDoneCalled = false;

    /**
     * Only marks the stage; the switch to the done drawing waits for the spin listener's next
     * wrap. lineFactor is reset so the line starts with zero length.
     */
    public void setDone() {
        LoggerFactory.getTraceLogger().info(TAG, this + "setdone currstage: " + currStage);
        currStage = STAGE_LOADING_DONE;
        lineFactor = 0;
    }

    @Override
    public void setFooter(boolean isFooter) {

    }

    public AFLogoLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void setPercent(float percent) {
        setArcPercentage(percent);
    }

    @Override
    public void startAnimation() {
        LoggerFactory.getTraceLogger().info(TAG, this + "startAnimation: " + currStage);
        currStage = STAGE_LOADING;
        startLoadingAnimation();
    }

    /**
     * 开始画圆弧旋转动画
     */
    public void startLoadingAnimation() {
        currStage = STAGE_LOADING;
        startAngle = finalStartAngle;
        endAngle = finalEndAngle;
        sweepAngle = endAngle - startAngle;
        startSpan1 = 300;
        startSpan2 = 75;
        endSpan1 = 75;
        endSpan2 = 285;
        isDoneCalled = false;
        LoggerFactory.getTraceLogger().info(TAG, this + "startLoadingAnimation");
        valueAnimator.addUpdateListener(animatorUpdateListener);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.start();
        invalidate();
    }

    /**
     * Removing before adding keeps a single update listener even if this is called repeatedly; the
     * animator runs once.
     */
    public void startLineAnimation() {
        LoggerFactory.getTraceLogger().info(TAG, this + "startLineAnimation");
        lineAnimator.removeUpdateListener(lineAnimatorUpdateListener);
        lineAnimator.addUpdateListener(lineAnimatorUpdateListener);
        lineAnimator.setRepeatCount(0);
        lineAnimator.start();
        invalidate();
    }

    /**
     * Stops only the spin; no done path or callback follows.
     */
    @Override
    public void stopAnimation() {
        LoggerFactory.getTraceLogger().info(TAG, this + "stop1");
        stopLoadingAnimation();
    }

    /**
     * 停止圆弧动画
     */
    public void stopLoadingAnimation() {
        LoggerFactory.getTraceLogger().info(TAG, this + "stopLoadingAnimation");
        // The update listener is removed before end(), so the final value that end() applies does
        // not overwrite the current angles.
        valueAnimator.setRepeatCount(0);
        valueAnimator.removeUpdateListener(animatorUpdateListener);
        valueAnimator.end();
        valueAnimator.cancel();
    }

    /**
     * Called when the done line animation ends.
     */
    public interface AnimDoneListener {
        void onAnimDone();
    }

    /**
     * Eases as f(x)=5√x/7: f(0.25)≈0.357 and f(1)≈0.714. It never reaches 1, which is why the spin
     * listener scales the spans itself.
     */
    static class RotateInterpolator implements Interpolator {

        public RotateInterpolator() {
        }

        public float getInterpolation(float input) {
            float percent = (float) Math.sqrt(input);
            final float a = 5f;
            return a * percent / (a + 2);
        }

    }

}
