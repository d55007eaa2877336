/*
 * A circular progress ring. onDraw paints a full background ring, then progress arcs starting at
 * -90 degrees with sweeps mDrawableProcess and progressSweep. startAnimation drives a
 * ValueAnimator from 0 to 360 over style.interval milliseconds through ProcessEvaluator, with
 * update and end handling in ProcessUpdateListener and ProcessAnimatorListener. startFlicker
 * alternates the stroke between two widths every 300 ms through a Handler until stopFlicker.
 * CircleStyle holds the paints and arc bounds, and the bounds must be recomputed after any change
 * to stroke width or size.
 */
package com.alipay.mobile.security.faceauth.widget;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.MeasureSpec;

import com.alipay.android.phone.mobilecommon.biometric.face.R;
import com.alipay.mobile.security.bio.utils.DisplayUtil;

public class Circle extends View {


    /**
     * Despite the names, this is the animation start value (0) and MinProcessValue is the end
     * value (360), passed in that order to ValueAnimator.ofObject.
     */
    float MaxProcessValue = 0f;

    float MinProcessValue = 360f;

    //This value is current drawable value for performer ProcessDrawable
    float mDrawableProcess = 0f;

    //Animation
    ValueAnimator mValueAnimator;


    private CircleStyle style;

    /**
     * bounds are the view rectangle shrunk on each side by half the stroke plus inset, so the
     * stroke stays inside the view. For example, a 200x200 view with stroke 5 and inset 0 gives
     * 5/2 = 2 by integer division, so bounds are (2, 2, 198, 198).
     */
    static final class CircleStyle {


        private int width;
        private int height;

        public int interval;

        public RectF bounds = new RectF();

        public boolean useCenter = false;
        public int inset = 0;
        public int strokeWidth = 5;
        public int color = Color.YELLOW;
        public int startAngle = -90;

        public Paint progressPaint = new Paint();
        public Paint backgroundPaint = new Paint();

        final Circle owner;

        {
            progressPaint.setAntiAlias(true);
            progressPaint.setStyle(Paint.Style.STROKE);
            progressPaint.setColor(Color.parseColor("#2881ac"));

            backgroundPaint.setAntiAlias(true);
            backgroundPaint.setStyle(Paint.Style.STROKE);
            backgroundPaint.setColor(Color.GRAY);
        }

        public CircleStyle(Circle owner) {
            this.owner = owner;
        }

        /**
         * setStrokeWidth alone does not move the bounds, so callers follow it with refresh to
         * recompute them from the stored size.
         */
        public final void refresh() {
            setSize(width, height);
        }

        public final void setStrokeWidth(int width) {
            strokeWidth = width;
            progressPaint.setStrokeWidth(width);
            backgroundPaint.setStrokeWidth(width);
        }

        public final void setSize(int w, int h) {
            width = w;
            height = h;
            bounds.set(strokeWidth / 2 + inset, strokeWidth / 2 + inset, w - strokeWidth / 2 - inset, h - strokeWidth / 2 - inset);
        }
    }

    private Drawable background;
    private int normalWidth = 0;
    private int flickerWidth = 0;

    public Circle(Context context) {
        super(context);
        initStyle();
    }

    public Circle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle();
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.circle);
        normalWidth = DisplayUtil.dip2px(getContext(), 5);
        flickerWidth = DisplayUtil.dip2px(getContext(), 2);
        // normalWidth and flickerWidth come from 5 dp and 2 dp. The process width attribute is
        // read as a plain int and used as pixels, defaulting to the thin flicker width. The
        // interval defaults to 1000 ms. Bounds are computed later, in onSizeChanged, with this
        // stroke.
        int pw = a.getInt(R.styleable.circle_facesdk_process_width, flickerWidth);
        int co = a.getColor(R.styleable.circle_facesdk_color, Color.YELLOW);
        int pc = a.getColor(R.styleable.circle_facesdk_process_color, Color.BLUE);
        int i = a.getInt(R.styleable.circle_facesdk_interval, 1000);
        style.setStrokeWidth(pw);
        style.progressPaint.setColor(pc);
        style.backgroundPaint.setColor(co);
        style.interval = i;
        a.recycle();
        // new Handler() binds to the constructing thread's Looper, and flickerTask is posted
        // there.
        handler = new Handler();
    }

    private void initStyle() {
        style = new CircleStyle(this);
    }

    private Handler handler;
    private float progressSweep = 0;
    private Runnable flickerTask = new FlickerTask(this);
    boolean flickering = false;
    private boolean flickerStarted = false;

    /**
     * A width equal to neither normalWidth nor flickerWidth is left unchanged, but the task still
     * reschedules. Calling removeCallbacks before postDelayed keeps at most one pending task. The
     * loop ends only when a run finds flickering false.
     */
    final void flicker() {
        if (flickering) {
            if (style.strokeWidth == flickerWidth) {
                style.setStrokeWidth(normalWidth);
            } else if (style.strokeWidth == normalWidth) {
                style.setStrokeWidth(flickerWidth);
            }
            style.refresh();
            postInvalidate();
            handler.removeCallbacks(flickerTask);
            handler.postDelayed(flickerTask, 300);
        }
    }

    public void init() {
        mDrawableProcess = 0;
        if (mValueAnimator !=null){
            mValueAnimator.cancel();
        }
        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        //Draw ProcessMsg on canvas
        super.onDraw(canvas);
        float drawableProcess = mDrawableProcess;
        // The background ring is drawn first. Both progress arcs then share one paint, so
        // whichever sweep is larger decides what shows.
        canvas.drawArc(style.bounds, style.startAngle, 360, style.useCenter, style.backgroundPaint);
        canvas.drawArc(style.bounds, style.startAngle, drawableProcess, style.useCenter, style.progressPaint);
        canvas.drawArc(style.bounds, style.startAngle, progressSweep, style.useCenter, style.progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);

        background = getBackground();
        if (background != null) {
            w = background.getMinimumWidth();
            h = background.getMinimumHeight();
        }
        // Height is resolved from w as well. With an unspecified height spec, for example, the
        // view comes out square at the width or at the background's minimum width.
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(w, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        style.setSize(w, h);
    }


    public void startAnimation() {
        ProcessEvaluator mProcessEvaluator = new ProcessEvaluator(this);
        mValueAnimator = ValueAnimator.ofObject(mProcessEvaluator, MaxProcessValue,
                MinProcessValue);

        mValueAnimator.addUpdateListener(new ProcessUpdateListener(this));
        mValueAnimator.addListener(new ProcessAnimatorListener(this));
        mValueAnimator.setDuration(style.interval);
        mValueAnimator.start();
    }

    /**
     * flickerStarted makes repeated calls no-ops, so extra tasks are not scheduled.
     */
    public void startFlicker() {
        if (!flickerStarted) {
            flickerStarted = true;
            flickering = true;
            flicker();
        }
    }

    public void stopFlicker() {
        flickering = false;
        flickerStarted = false;
        // Stopping leaves the thin width and refreshes the bounds. A task already posted then sees
        // flickering false and does nothing.
        style.setStrokeWidth(flickerWidth);
        style.refresh();
        postInvalidate();
    }

    /**
     * 自定义控制动画变化个性的值的估值器
     */
    public static class ProcessEvaluator implements TypeEvaluator {
        final Circle circle;

        public ProcessEvaluator(Circle circle) {
            this.circle = circle;
        }

        /**
         * Linear interpolation, written as end minus the remaining distance. For start 0, end 360
         * and fraction 0.25: 360 - 360 * 0.75 = 90. For a falling range, start 360, end 0 and
         * fraction 0.25 give 0 + 360 * 0.75 = 270. Both values must be Float for the casts to
         * unbox.
         */
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            float start = (float) startValue;
            float end = (float) endValue;
            float result = 0;
            if ((end - start) > 0) {
                result = (end - Math.abs(end - start) * (1 - fraction));
            } else {
                result = (end + Math.abs(end - start) * (1 - fraction));
            }
            return result;
        }
    }
}
