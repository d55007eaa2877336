/*
 * Flies an icon along a curved path between two points, and can then play a follow-up animation on
 * another view. Each start call adds a FavoriteAnimator that holds a quadratic Bezier path from
 * start to stop. onDraw advances all active animators by drawing time. It moves, spins and scales
 * the icon on the curve, removes finished animators and reports them to the listener. Reporting
 * them starts the extra view animation, whose end is reported as well. postInvalidate keeps frames
 * coming until the list is empty, after which onDraw returns early and the loop stops.
 */
package com.alipay.android.phone.wallet.o2ointl.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAnimatorView extends View {
    private static final float CONTROL_PERCENT_LINE = 0.3f;
    private static final float CONTROL_PERCENT_VERTICAL = 0.2f;
    private static final float SCALE_MAXIMUM = 1.0f;
    private static final float SCALE_MINIMUM = 0.4f;
    private static final float ROTATE_MAXIMUM = 360.0f;
    private static final float ROTATE_MINIMUM = 0.0f;
    private static final long DURATION = 1000;
    private static final Interpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    private boolean mDebug;
    private Paint mDebugPaint;
    private View mExtraAnimationTarget;
    private int mExtraAnimation;
    /**
     * True from when a batch of favorite animations is reported finished until the extra animation
     * ends or is cancelled, so cancelAnimations knows whether to report its end.
     */
    private boolean mExtraAnimationStarted;
    private final int[] mTempLocation = new int[2];
    private final float[] mTempPosition = new float[2];
    private Drawable mIcon;
    private Interpolator mInterpolator;
    private List<FavoriteAnimator> mFavoriteAnimators;
    private OnFavoriteAnimationChangedListener mOnFavoriteAnimationChangedListener;

    public FavoriteAnimatorView(Context context) {
        super(context);
    }

    public FavoriteAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FavoriteAnimatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    final void onExtraAnimationFinished() {
        mExtraAnimationStarted = false;
        if (mOnFavoriteAnimationChangedListener != null) {
            mOnFavoriteAnimationChangedListener.onExtraAnimationFinished();
        }
    }

    /**
     * Called on the draw pass that removes finished animators, or at once when a view-based start
     * is rejected. With no target view the extra phase ends immediately, so the listener still
     * gets both callbacks in order.
     */
    private void onFavoriteAnimationFinished(int finished, final int remaining) {
        if (mOnFavoriteAnimationChangedListener != null) {
            mOnFavoriteAnimationChangedListener.onFavoriteAnimationFinished(finished, remaining);
        }
        mExtraAnimationStarted = true;
        if (mExtraAnimationTarget != null) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), mExtraAnimation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    onExtraAnimationFinished();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
            // Clearing first stops any running animation on the target, so a second batch restarts
            // the effect instead of stacking on it.
            mExtraAnimationTarget.clearAnimation();
            mExtraAnimationTarget.startAnimation(animation);
        } else {
            onExtraAnimationFinished();
        }
    }

    /**
     * Drops every running flight at once and, if asked, reports them all as finished with 0
     * remaining. The extra-animation end is reported if anything was running or an extra animation
     * was in progress.
     */
    public void cancelAnimations(boolean notifyListener) {
        int animationCount = 0;
        if (mFavoriteAnimators != null) {
            animationCount = mFavoriteAnimators.size();
            if (animationCount != 0) {
                mFavoriteAnimators.clear();
                invalidate();
            }
        }
        if (notifyListener && mOnFavoriteAnimationChangedListener != null) {
            if (animationCount != 0) {
                mOnFavoriteAnimationChangedListener.onFavoriteAnimationFinished(animationCount, 0);
            }
            if (animationCount != 0 || mExtraAnimationStarted) {
                mExtraAnimationStarted = false;
                mOnFavoriteAnimationChangedListener.onExtraAnimationFinished();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mFavoriteAnimators == null || mFavoriteAnimators.isEmpty()) {
            return;
        }

        // Drawing time is used as the clock for every animator, so all flights in one frame share
        // one timestamp.
        long currentTime = getDrawingTime();
        List<FavoriteAnimator> finishedAnimators = null;
        Interpolator interpolator = mInterpolator != null ? mInterpolator : DEFAULT_INTERPOLATOR;

        for (FavoriteAnimator animator : mFavoriteAnimators) {
            if (mDebug) {
                if (mDebugPaint == null) {
                    mDebugPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    mDebugPaint.setStyle(Paint.Style.STROKE);
                }
                mDebugPaint.setColor(Color.RED);
                // Debug overlay: red for the straight start-to-stop chord and the two legs to the
                // control point, green for the actual curve.
                canvas.drawLine(animator.startX, animator.startY, animator.stopX, animator.stopY,
                        mDebugPaint);
                canvas.drawLine(animator.controlX, animator.controlY, animator.startX,
                        animator.startY, mDebugPaint);
                canvas.drawLine(animator.controlX, animator.controlY, animator.stopX,
                        animator.stopY, mDebugPaint);
                mDebugPaint.setColor(Color.GREEN);
                canvas.drawPath(animator.path, mDebugPaint);
            }
            float normalizedTime = animator.computeNormalizedTime(currentTime);
            // Finished animators are collected and removed after the loop, because removing from
            // the list while iterating over it would throw; they are still drawn once at their end
            // position.
            if (normalizedTime >= 1.0f) {
                if (finishedAnimators == null) {
                    finishedAnimators = new ArrayList<FavoriteAnimator>();
                }
                finishedAnimators.add(animator);
            }
            if (mIcon != null) {
                // The interpolated time positions the icon along the curve's length, while
                // rotation and scale below use the raw linear time.
                float interpolatedTime = interpolator.getInterpolation(normalizedTime);
                animator.pathMeasure.getPosTan(interpolatedTime * animator.pathMeasure.getLength(),
                        mTempPosition, null);
                // Scale runs 0.4 at t = 0, up to 1.0 at t = 0.5, back to 0.4 at t = 1; for
                // example, t = 0.25 gives 1 - 0.15 * 2 = 0.7.
                float scale = 1.0f - Math.abs((normalizedTime - 0.5f) * 0.6f) * 2.0f;
                int restoreCount = canvas.save();
                // Because the icon's bounds are centred on the origin, translating there puts its
                // centre on the curve, and rotate and scale act around that centre.
                canvas.translate(mTempPosition[0], mTempPosition[1]);
                canvas.rotate(ROTATE_MINIMUM + (ROTATE_MAXIMUM - ROTATE_MINIMUM) * normalizedTime);
                canvas.scale(scale, scale);
                mIcon.draw(canvas);
                canvas.restoreToCount(restoreCount);
            }
        }
        if (finishedAnimators != null) {
            for (FavoriteAnimator animator : finishedAnimators) {
                mFavoriteAnimators.remove(animator);
            }
            // The remaining count is taken after removal, so it reflects only animators still in
            // flight.
            onFavoriteAnimationFinished(finishedAnimators.size(), mFavoriteAnimators.size());
        }
        postInvalidate();
    }

    public void setDebug(boolean debug) {
        if (mDebug != debug) {
            mDebug = debug;
            invalidate();
        }
    }

    public void setExtraAnimation(View target, int animationId) {
        mExtraAnimation = animationId;
        mExtraAnimationTarget = target;
    }

    public void setIcon(int resId) {
        // Loads the drawable from resources and passes it to setIcon(Drawable), which centres it.
        setIcon(getResources().getDrawable(resId));
    }

    public void setIcon(Drawable icon) {
        if (mIcon != icon) {
            mIcon = icon;
            if (icon != null) {
                // Example: a 40 x 30 icon gets bounds (-20, -15, 20, 15), centred on (0, 0).
                int w = icon.getIntrinsicWidth() / 2;
                int h = icon.getIntrinsicHeight() / 2;
                icon.setBounds(-w, -h, w, h);
            }
            invalidate();
        }
    }

    public void setInterpolator(Interpolator interpolator) {
        // A null interpolator falls back to accelerate-decelerate in onDraw.
        mInterpolator = interpolator;
    }

    public void setOnFavoriteAnimationChangedListener(
            OnFavoriteAnimationChangedListener onFavoriteAnimationChangedListener) {
        mOnFavoriteAnimationChangedListener = onFavoriteAnimationChangedListener;
    }

    /**
     * Coordinates are in this view's own space; the animator's clock starts on its first drawn
     * frame, not here.
     */
    public void startFavoriteAnimation(float startX, float startY, float stopX, float stopY) {
        if (mFavoriteAnimators == null) {
            mFavoriteAnimators = new ArrayList<FavoriteAnimator>();
        }
        mFavoriteAnimators.add(new FavoriteAnimator(this, startX, startY, stopX, stopY));
        invalidate();
    }

    public void startFavoriteAnimation(View from, View to) {
        boolean animationStarted = false;
        if (from != null && to != null) {
            from.getLocationInWindow(mTempLocation);
            int l1 = mTempLocation[0];
            int w1 = from.getWidth();
            int t1 = mTempLocation[1];
            int h1 = from.getHeight();
            to.getLocationInWindow(mTempLocation);
            int l2 = mTempLocation[0];
            int w2 = to.getWidth();
            int t2 = mTempLocation[1];
            int h2 = to.getHeight();
            // Only starts when the source lies entirely below the target, i.e. its top is at or
            // below the target's bottom; otherwise a single finished flight is reported at once,
            // which still runs the extra animation.
            if (t1 >= t2 + h2) {
                getLocationInWindow(mTempLocation);
                int x = mTempLocation[0];
                int y = mTempLocation[1];
                // Centres are converted from window coordinates to this view's coordinates.
                // Example: a 40 x 40 source at (100, 500) with this view at (0, 80) starts at
                // (120, 440).
                startFavoriteAnimation((l1 + (l1 + w1)) / 2.0f - x, (t1 + (t1 + h1)) / 2.0f - y,
                        (l2 + (l2 + w2)) / 2.0f - x, (t2 + (t2 + h2)) / 2.0f - y);
                animationStarted = true;
            }
        }
        if (!animationStarted) {
            int remaining = mFavoriteAnimators != null ? mFavoriteAnimators.size() : 0;
            onFavoriteAnimationFinished(1, remaining);
        }
    }

    /**
     * One flight: its endpoints, bent control point, the curve and a PathMeasure for looking up
     * positions along it, plus its own start time.
     */
    class FavoriteAnimator {
        final FavoriteAnimatorView owner;
        final float startX;
        final float startY;
        final float stopX;
        final float stopY;
        final float controlX;
        final float controlY;
        final Path path;
        final PathMeasure pathMeasure;
        long mStartTime;

        FavoriteAnimator(FavoriteAnimatorView owner, float startX, float startY, float stopX,
                float stopY) {
            this.owner = owner;
            // -1 means not yet drawn; computeNormalizedTime replaces it with the first frame's
            // time.
            mStartTime = -1;

            // Control point: part way along the line, shifted sideways to bend the curve
            float cx = startX + (stopX - startX) * CONTROL_PERCENT_LINE
                    + (stopY - startY) * CONTROL_PERCENT_VERTICAL;
            // Example: start (0, 0) and stop (100, 0) give a control point of (30, -20), 30% along
            // the line and 20% of its length off to the side, so the curve bows toward negative y.
            float cy = startY + (stopY - startY) * CONTROL_PERCENT_LINE
                    - (stopX - startX) * CONTROL_PERCENT_VERTICAL;

            Path path = new Path();
            path.moveTo(startX, startY);
            path.quadTo(cx, cy, stopX, stopY);

            this.startX = startX;
            this.startY = startY;
            this.stopX = stopX;
            this.stopY = stopY;
            this.controlX = cx;
            this.controlY = cy;
            this.path = path;
            this.pathMeasure = new PathMeasure(path, false);
        }

        float computeNormalizedTime(long currentTime) {
            // The first call records the time and returns 0, so the flight begins with the frame
            // it is first drawn in.
            if (mStartTime == -1) {
                mStartTime = currentTime;
                return 0;
            }
            // Example: started at 1000 ms, a frame at 1500 gives 0.5, and one at 2500 gives 1.5,
            // clamped to 1.0, which marks the flight finished.
            float value = (currentTime - mStartTime) / (float) DURATION;
            return Math.max(Math.min(value, 1.0f), 0.0f);
        }

    }

    public static interface OnFavoriteAnimationChangedListener {
        void onExtraAnimationFinished();

        /**
         * finished is how many flights just ended; remaining is how many are still in the list
         * afterwards, 0 after a cancel.
         */
        void onFavoriteAnimationFinished(int finished, int remaining);
    }
}
