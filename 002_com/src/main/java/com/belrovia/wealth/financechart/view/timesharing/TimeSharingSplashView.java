/*
 * Draws a small pulsing dot: a fixed opaque inner circle over a halo whose alpha and radius
 * animate. startAnmiTimerIfNeeded schedules a repeating Timer task that moves to the UI thread of
 * an Activity context and runs a one-second ValueAnimator; its update listener writes mAlpha and
 * mRadius and invalidates, and onDraw reads those fields through drawAnim. The timerStarted flag
 * keeps repeated calls from scheduling more than once until setTimerStarted(false) clears it.
 */
package com.belrovia.wealth.financechart.view.timesharing;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.R;
import com.belrovia.wealth.financechart.StockGraphicsUtils;

import java.util.Timer;
import java.util.TimerTask;

public class TimeSharingSplashView extends View {
    static final String TAG = TimeSharingSplashView.class.getSimpleName();
    /**
     * Set by the first startAnmiTimerIfNeeded call; while true, further calls do nothing.
     */
    private boolean  timerStarted = false;

    private Timer mTimer = null;
    Context mContext = null;
    /**
     * Radius in pixels of the opaque inner dot, 2.5 dp, set in init.
     */
    private float mOutterRadius = 0;
    Paint paint = new Paint();
    /**
     * Halo alpha (0 to 0xCC) and radius in dp (2.5 to 6.0), written by the animator on the UI
     * thread and read in drawAnim.
     */
    int mAlpha = 0;
    float mRadius = (float) 0.0;

    public Timer getTimer() {
        return mTimer;
    }

    public void setTimer(Timer mTimer) {
        this.mTimer = mTimer;
    }

    public void setTimerStarted(boolean timerStarted) {
        this.timerStarted = timerStarted;
    }

    public TimeSharingSplashView(Context context) {
        super(context);
        this.mContext = context;

        init();
    }

    public TimeSharingSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        init();
    }

    public TimeSharingSplashView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;

        init();
    }

    /**
     * Both circles share a center 6.5 dp from the left and top edges. The halo is drawn first with
     * alpha mAlpha and radius mRadius converted from dp; the inner dot is then drawn fully opaque
     * on top at mOutterRadius, which is already in pixels.
     */
    private void drawAnim(Canvas canvas) {
        float mRadSmall = StockGraphicsUtils.dip2px(getContext(), 6.5f);

        paint.setAlpha(mAlpha);
        paint.setStrokeWidth(StockGraphicsUtils.dip2px(getContext(), mRadius));
        canvas.drawCircle(mRadSmall, mRadSmall, StockGraphicsUtils.dip2px(getContext(), mRadius), paint);

        paint.setAlpha(255);
        paint.setStrokeWidth(StockGraphicsUtils.dip2px(getContext(), 2.5f));
        canvas.drawCircle(mRadSmall, mRadSmall, mOutterRadius, paint);
    }

    /**
     * FILL style paints solid discs; both circles use this one color and differ only in alpha and
     * radius.
     */
    private void init() {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(this.getContext(), R.color.chart_cross_line_color));
        mOutterRadius = StockGraphicsUtils.dip2px(getContext(), 2.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawAnim(canvas);
    }

    /**
     * Schedules one task with no initial delay and a 2000 ms period; each run starts a 1000 ms
     * pulse, leaving about one second idle between pulses.
     */
    public void startAnmiTimerIfNeeded() {
        if (!timerStarted) {
            timerStarted = true;

            if (mTimer == null) {
                mTimer = new Timer();
            }

            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's background thread, so view state and the
                    // animator are touched only after posting to the Activity's UI thread; with a
                    // non-Activity context no pulse starts.
                    if (mContext != null && mContext instanceof Activity) {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Reset so each pulse grows from the smallest halo; without it
                                // mRadius would stay at its earlier maximum, because the update
                                // listener only raises it.
                                mAlpha = 0;
                                mRadius = (float) 0.0;
                                // Alpha rises from 0 to 0xCC (204) and falls back to 0 over one
                                // second.
                                ValueAnimator anim = ValueAnimator.ofInt(0, 0xCC, 0);
                                anim.setDuration(1000);
                                anim.addListener(new ValueAnimator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        LoggerFactory.getTraceLogger().debug(TAG, "isDoingAnimatation start: true");
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {
                                        LoggerFactory.getTraceLogger().debug(TAG, "isDoingAnimatation repeat: true");
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        LoggerFactory.getTraceLogger().debug(TAG, "isDoingAnimatation end: false");
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                        LoggerFactory.getTraceLogger().debug(TAG, "isDoingAnimatation cancel: false");
                                    }
                                });
                                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                    @SuppressWarnings("boxing")
                                    @Override
                                    public void onAnimationUpdate(ValueAnimator animation) {
                                        mAlpha = (int) animation.getAnimatedValue();
                                        // Maps alpha to a radius between 2.5 and 6.0 dp: alpha 0
                                        // gives 2.5, 0x66 (102) gives 2.5 + 3.5 * 102 / 204 =
                                        // 4.25, and 0xCC gives 6.0.
                                        float rad = (float) (2.5f + (3.5 * mAlpha) / 0xCC);
                                        // Radius only grows, so the halo expands while it
                                        // brightens and keeps its full size while it fades.
                                        if (rad > mRadius) {
                                            mRadius = rad;
                                        }
                                        // Triggers onDraw so the new alpha and radius appear.
                                        invalidate();
                                    }
                                });
                                anim.start();
                            }
                        });
                    }
                }
            }, 0, 2000);
        }
    }
}
