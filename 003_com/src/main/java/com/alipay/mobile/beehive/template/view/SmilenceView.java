/*
 * Draws a face in a custom View: in silence mode two eye dots over a lower half-circle smile, in
 * refresh mode an animated loop run as a six-step state machine. onSizeChanged derives the circle
 * bounds and eye points that every draw uses, so nothing lands in place until the view is laid
 * out. setMode resets the animation state and invalidates; each refresh-mode onDraw then draws one
 * frame, advances step, startAngle and sweepAngle, and reposts itself 10 ms later until pause is
 * called. Angles follow Canvas.drawArc, where 0 degrees points right, angles grow clockwise and
 * 270 points straight up.
 */
package com.alipay.mobile.beehive.template.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class SmilenceView extends View {
    private Paint pathPaint = new Paint();
    private Paint eyePaint = new Paint();
    private int mode;
    private int leftEyeX, leftEyeY;
    private int rightEyeX, rightEyeY;
    private RectF innerCircleBounds = new RectF();
    /**
     * startAngle is where the moving dot or arc begins; sweepAngle is the arc length drawn
     * clockwise from it, both in degrees.
     */
    private float startAngle = START_ANGLE, sweepAngle;
    private int centerX, centerY;
    private int strokeWidth = 3;
    /**
     * Sweep in degrees for the moving dot; with the round cap this tiny arc renders as a dot.
     */
    private float dotWidth = 0.6f;
    /**
     * Degrees added per frame in most refresh steps; step 5 floors its own speed at this minus 3.
     */
    private float progressSpeed = 14;
    /**
     * Step-1 dot speed, starting at EYE_PROGRESS_INITIAL_SPEED and growing 0.1 per frame up to
     * progressSpeed.
     */
    private float eyeProgressSpeed;
    /**
     * Eyes sit 35 degrees either side of straight up, at 235 and 305 degrees in drawArc terms.
     */
    private static final int EYE_OFFSET_DEGREE = 35;
    private static final int START_ANGLE = 135;
    private static final int CLOCK_UPWARDS_DEGREE = 270;
    private static final int EYE_PROGRESS_INITIAL_SPEED = 5;

    private int step = STEP_1;
    private static final int STEP_1 = 1;
    private static final int STEP_2 = 2;
    private static final int STEP_3 = 3;
    private static final int STEP_4 = 4;
    private static final int STEP_5 = 5;
    private static final int STEP_6 = 6;
    private float sweepSpeed;
    /**
     * Set by setMode for refresh and cleared after the first full loop, so onSmileAppeared fires
     * once per setMode call.
     */
    private boolean firstLoading = false;

    public static final int MODE_SILENCE = 0;
    public static final int MODE_REFRESH = 1;
    private boolean paused = false;
    private SmilenceListener listener;

    long before, after;

    public SmilenceView(Context context) {
        super(context);
        init();
    }

    public SmilenceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public SmilenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The dimension resource replaces the default of 3 before either paint reads it.
        strokeWidth = getResources().getDimensionPixelSize(R.dimen.smilence_stroke_width);
        pathPaint.setColor(getResources().getColor(R.color.smilence_stroke_color));
        pathPaint.setStrokeWidth(strokeWidth);
        pathPaint.setAntiAlias(true);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);

        eyePaint.setColor(getResources().getColor(R.color.smilence_stroke_color));
        // drawPoint uses stroke width and cap, so one pixel wider with a round cap gives round
        // eyes slightly bolder than the line.
        eyePaint.setStrokeWidth(strokeWidth + 1);
        eyePaint.setAntiAlias(true);
        eyePaint.setStyle(Paint.Style.FILL);
        eyePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void setupBounds() {
        // Inset by the stroke width so the stroke is not clipped at the edges; the oval fills the
        // whole view, while the eye radius uses the shorter side.
        innerCircleBounds = new RectF(strokeWidth, strokeWidth,
                getWidth() - strokeWidth, getHeight() - strokeWidth);
        int radius = Math.min(getWidth() - 2 * strokeWidth, getHeight() - 2 * strokeWidth) / 2;
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        // Eyes lie on the circle 35 degrees from vertical, truncated to ints: a 100 by 100 view
        // with stroke 3 gives radius 47, centre 50, left eye (23, 11) and right eye (76, 11).
        leftEyeX = (int) (centerX - radius * Math.sin(Math.toRadians(EYE_OFFSET_DEGREE)));
        leftEyeY = (int) (centerY - radius * Math.cos(Math.toRadians(EYE_OFFSET_DEGREE)));
        rightEyeX = (int) (centerX + radius * Math.sin(Math.toRadians(EYE_OFFSET_DEGREE)));
        rightEyeY = leftEyeY;
    }

    public int getMode() {
        return mode;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mode == MODE_SILENCE) {
            pathPaint.setAlpha(255);
            canvas.drawPoint(leftEyeX, leftEyeY, eyePaint);
            canvas.drawPoint(rightEyeX, rightEyeY, eyePaint);
            // Start 0 with sweep 180 runs from the right point through the bottom to the left
            // point, the static smile.
            canvas.drawArc(innerCircleBounds, 0, 180, false, pathPaint);
        } else if (mode == MODE_REFRESH) {
            if (step == STEP_1) {
                pathPaint.setAlpha(255);
                // The left eye appears only after the dot has passed its 235 degree position.
                if (startAngle >= (CLOCK_UPWARDS_DEGREE - EYE_OFFSET_DEGREE)) {
                    canvas.drawPoint(leftEyeX, leftEyeY, eyePaint);
                }
                canvas.drawArc(innerCircleBounds, startAngle, dotWidth, false, pathPaint);
                // The dot accelerates from 5 by 0.1 per frame, capped at progressSpeed; step 2
                // begins once it reaches 305, the right eye's angle.
                startAngle += eyeProgressSpeed;
                eyeProgressSpeed += 0.1;
                if(eyeProgressSpeed >= progressSpeed){
                    eyeProgressSpeed = progressSpeed;
                }
                if (startAngle >= (CLOCK_UPWARDS_DEGREE + EYE_OFFSET_DEGREE)) {
                    step = STEP_2;
                }
            } else if (step == STEP_2) {
                canvas.drawPoint(leftEyeX, leftEyeY, eyePaint);
                canvas.drawPoint(rightEyeX, rightEyeY, eyePaint);
                canvas.drawArc(innerCircleBounds, startAngle, dotWidth, false, pathPaint);
                startAngle += progressSpeed;
                // This check runs before the wrap at the end of onDraw, so the 360 crossing is
                // still seen; the wrap then leaves startAngle just past 0.
                if (startAngle >= 360) {
                    step = STEP_3;
                }
            } else if (step == STEP_3) {
                canvas.drawPoint(leftEyeX, leftEyeY, eyePaint);
                canvas.drawPoint(rightEyeX, rightEyeY, eyePaint);
                canvas.drawArc(innerCircleBounds, startAngle, sweepAngle, false, pathPaint);
                // startAngle stays fixed while the arc grows by 14 degrees a frame at the default
                // speed until it spans half the circle.
                sweepAngle += progressSpeed;
                if (sweepAngle >= 180) {
                    step = STEP_4;
                }
            } else if (step == STEP_4) {
                // The arc rotates clockwise now; each eye vanishes once the arc's leading end,
                // modulo 360, reaches that eye's angle.
                if ((startAngle + sweepAngle) % 360 < (CLOCK_UPWARDS_DEGREE - EYE_OFFSET_DEGREE)) {
                    canvas.drawPoint(leftEyeX, leftEyeY, eyePaint);
                }
                if ((startAngle + sweepAngle) % 360 < (CLOCK_UPWARDS_DEGREE + EYE_OFFSET_DEGREE)) {
                    canvas.drawPoint(rightEyeX, rightEyeY, eyePaint);
                }
                canvas.drawArc(innerCircleBounds, startAngle, sweepAngle, false, pathPaint);
                startAngle += progressSpeed;
                if (startAngle >= 180) {
                    step = STEP_5;
                    sweepSpeed = progressSpeed;
                }
            } else if (step == STEP_5) {
                canvas.drawArc(innerCircleBounds, startAngle, sweepAngle, false, pathPaint);
                startAngle += sweepSpeed;
                // The tail moves by sweepSpeed while the arc loses 65% of it, so the back catches
                // up; sweepSpeed falls 0.2 per frame, 14, 13.8 and so on, never below 11 by
                // default.
                sweepAngle -= sweepSpeed * 65 / 100;
                sweepSpeed -= 0.2f;
                if(sweepSpeed <= progressSpeed - 3){
                    sweepSpeed = progressSpeed - 3;
                }
                // When the arc is no longer than one frame's step it is cleared.
                if (sweepAngle <= sweepSpeed) {
                    sweepAngle = 0;
                    step = STEP_6;
                    step6count = 0;
                }
            } else if (step == STEP_6) {
                // Four blank frames pass while startAngle keeps moving; the loop then restarts
                // from wherever startAngle is, not from START_ANGLE.
                step6count++;
                startAngle += progressSpeed;
                if (step6count >= 4) {
                    step = STEP_1;
                    eyeProgressSpeed = EYE_PROGRESS_INITIAL_SPEED;

                    // before is set only in setMode, so each later loop logs the total time since
                    // refresh began.
                    after = System.currentTimeMillis();

                    LoggerFactory.getTraceLogger().debug("smilence", "smile cost:" + (after - before) + "ms");

                    if (firstLoading && listener != null) {
                        listener.onSmileAppeared();
                        firstLoading = false;
                    }
                }
            } else {
                canvas.drawArc(innerCircleBounds, startAngle, sweepAngle, false, pathPaint);
                startAngle += progressSpeed;
            }
            // Keeps startAngle under 360 so the comparisons against 180, 235 and 305 stay
            // meaningful.
            if (startAngle >= 360) {
                startAngle = startAngle % 360;
            }
            // After pause the current frame is the last until setMode runs again.
            if (!paused) {
                postInvalidateDelayed(10);
            }
        }
    }

    private int step6count = 0;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setupBounds();
    }

    public void pause() {
        paused = true;
    }

    /**
     * Every call restarts at step 1 and unpauses; refresh also resets angles, dot speed, start
     * time and the once-only listener flag, and invalidate starts the self-reposting loop.
     */
    public void setMode(int mode) {
        this.mode = mode;
        step = STEP_1;
        if (mode == MODE_REFRESH) {
            startAngle = START_ANGLE;
            sweepAngle = 0;
            firstLoading = true;
            eyeProgressSpeed = EYE_PROGRESS_INITIAL_SPEED;
            before = System.currentTimeMillis();
        }
        paused = false;
        invalidate();
    }

    public void setSmilenceListener(SmilenceListener listener) {
        this.listener = listener;
    }
}
