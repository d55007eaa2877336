/*
 * Draws an arc that follows a pull percentage, spins while loading, and ends by drawing a line
 * beside a fixed arc. setArcPercentage sets the arc for dragging. startAnimation runs an endlessly
 * repeating 800 ms animator whose listener recomputes startAngle and sweepAngle and redraws.
 * setDone or notifyDone marks the stage so the next restart of that animator stops the spin and
 * starts a 200 ms line animator, whose end calls the registered AnimDoneListener. The listeners
 * and onDraw all read and write the same angle and stage fields, and the geometry is computed once
 * on the first draw.
 */
package com.belrovia.wealth.uiwidget.wealthui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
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
import com.belrovia.wealth.uiwidget.common.toolbox.library.ILoadingLayout;

public class AFLogoLoadingView extends View implements ILoadingLayout {

  private static final String TAG = "AFLogoLoadingView";

  private static final int STAGE_DRAG = 0;

  private static final int STAGE_LOADING = 1;

  private static final int STAGE_DONE = 2;

  private static final int STAGE_LOADING_DONE = 3;

  /**
   * Fraction of the width used to inset the arc bounds; stroke widths, lineOffset and radius
   * derive from it. For width 100: rectOffset 17, lineOffset 11, arc stroke 10.2, radius 33.
   */
  private static final float DP_OFFSET = 0.17f;

  private int radius;

  private int rectOffset;

  private int lineOffset;

  private int cx;

  private int cy;

  private Paint paintAvail = new Paint(Paint.ANTI_ALIAS_FLAG);

  private Paint paintEmpty = new Paint(Paint.ANTI_ALIAS_FLAG);

  private int colorLoading = Color.parseColor("#2772ff");

  private int colorDone = Color.parseColor("#ffaa06");

  private float originalStartAngle;

  private float originalEndAngle;

  float finalStartAngle;

  float finalEndAngle;

  float startAngle;

  float sweepAngle;

  float startSpan1;

  float startSpan2;

  float endSpan1;

  float endSpan2;

  float endAngle;

  float lineFactor;

  /**
   * Moves from drag to loading, then to loading-done (waiting for the spin cycle to finish), then
   * to done (line drawn).
   */
  int currStage = STAGE_DRAG;

  private boolean isInit = false;

  private ValueAnimator valueAnimator;

  private ValueAnimator lineAnimator;

  private AnimatorUpdateListener animatorUpdateListener;

  private AnimatorUpdateListener lineAnimatorUpdateListener;

  Handler mHandler = new Handler(Looper.getMainLooper());

  Interpolator rotateInterpolator = new RotateInterpolator();

  /**
   * Last animated value seen; a smaller new value means the repeating animator has restarted a
   * cycle.
   */
  float prevVal;

  public interface AnimDoneListener {
    void onAnimDone();
  }

  /**
   * Keeps notifyDone from calling setDone again until startLoadingAnimation clears it.
   */
  private boolean isDoneCalled = false;

  public AFLogoLoadingView(Context context) {
    super(context);
    init();
  }

  public AFLogoLoadingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public AFLogoLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    paintAvail.setColor(colorLoading);
    paintAvail.setStyle(Paint.Style.STROKE);
    paintEmpty.setColor(colorDone);
    paintEmpty.setStyle(Paint.Style.STROKE);
    originalStartAngle = 225;
    finalStartAngle = -15;
    originalEndAngle = 285;
    finalEndAngle = 285;
    startAngle = originalStartAngle;
    endAngle = originalEndAngle;
    sweepAngle = endAngle - startAngle;
    valueAnimator = ValueAnimator.ofFloat(0f,1f);
    valueAnimator.setInterpolator(new LinearInterpolator());
    valueAnimator.setRepeatMode(ValueAnimator.RESTART);
    valueAnimator.setDuration(800);
    valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
    animatorUpdateListener = new AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        // 按照上一次值如果更小就回到0表示, 又进行新的一些轮的转动
        float tempVal = (float) animation.getAnimatedValue();
        // A cycle restart while in loading-done switches to done, and the stop and line start are
        // posted so they run after this update callback returns.
        if (tempVal < prevVal && currStage == STAGE_LOADING_DONE) {
          currStage = STAGE_DONE;
          LoggerFactory.getTraceLogger().info(TAG, AFLogoLoadingView.this + "stop2");
          mHandler.post(new Runnable() {
            @Override
            public void run() {
              stopLoadingAnimation();
              startLineAnimation();
            }
          });
          return;
        }
        else if (tempVal < prevVal){
          finalStartAngle = 0;
          finalEndAngle = 270;
          startSpan1 = 285;
          startSpan2 = 75;
          endSpan1 = 75;
          endSpan2 = 285;
        }
        prevVal = tempVal;
        // First half: at t=0.25, val=5*0.5/7≈0.357, so startAngle=0+285*0.714≈203.6 and
        // endAngle=270+75*0.714≈323.6. The second half mirrors the curve, and at t=1 gives start
        // 360 and end 630, a 270 sweep.
        if (tempVal < 0.5f) {
          float val = rotateInterpolator.getInterpolation(tempVal);
          startAngle = finalStartAngle + startSpan1 * val * 2;
          endAngle = finalEndAngle + endSpan1 * val * 2;
        }
        else {
          float val = 1.0f - rotateInterpolator.getInterpolation(1.0f - tempVal);
          startAngle = (int) (285 + startSpan2 * (val - 0.5) * 2);
          endAngle = (int) (345 + endSpan2 * (val - 0.5) * 2 );
        }
        sweepAngle = endAngle - startAngle;
        // A 10 degree minimum keeps a visible arc when the two ends cross or meet.
        if (sweepAngle < 10 ) {
          sweepAngle = 10f;
        }
        postInvalidate();
      }
    };

    lineAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    lineAnimator.setInterpolator(new LinearInterpolator());
    lineAnimator.setDuration(200);
    lineAnimatorUpdateListener = new AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        // Runs 0 to 1 and sets how far the horizontal part of the line extends in onDraw.
        lineFactor = (float) animation.getAnimatedValue();
        postInvalidate();
      }
    };
    lineAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {

      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // Called only after the line animation finishes; a null listener is skipped.
        if (animDoneListener != null) {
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

  private void initBeforeDraw() {
    if (!isInit) {
      // Guarded by isInit, so later size changes are not picked up. The radius uses only the
      // width, and the height only sets cy.
      rectOffset = (int) (getWidth() * DP_OFFSET);
      lineOffset = (int) (rectOffset * 0.7);
      paintAvail.setStrokeWidth((float) (rectOffset * 0.6));
      paintEmpty.setStrokeWidth((float) (rectOffset * 0.65));
      cx = getWidth() / 2;
      cy = getHeight() / 2;
      LoggerFactory.getTraceLogger().info(TAG, this + "cx: " + cx + ", cy: " + cy);
      radius = getWidth() / 2 - rectOffset;
      isInit = true;
    }
  }

  public void setPercent(float a) {
    setArcPercentage(a);
  }

  @Override
  public boolean isFooter() {
    return false;
  }

  @Override
  public void setFooter(boolean isFooter) {

  }

  public void setArcPercentage(float arcPercentage) {
    currStage = STAGE_DRAG;
    // Clamps to [0,1]; anything at or above 0.9999, including values above 1, becomes exactly 1.
    if (arcPercentage >= 0.9999) {
      arcPercentage = 1;
    }
    if (arcPercentage < 0) {
      arcPercentage = 0;
    }
    LoggerFactory.getTraceLogger().info(TAG, this + "setArcPercentage: " + arcPercentage + ", currStage: " + currStage);
    float originSpan = 15;
    // 0 gives startAngle 225 and sweep 60, 0.5 gives 105 and sweep 180, and 1 gives -15 and sweep
    // 300. That last value is the initial finalStartAngle, so loading begins from the fully pulled
    // arc.
    startAngle = (1 - arcPercentage) * (originalStartAngle + originSpan) - originSpan;
    endAngle = originalEndAngle;
    sweepAngle = endAngle - startAngle;
    postInvalidate();
  }

  public void startAnimation() {
    LoggerFactory.getTraceLogger().info(TAG, this + "startAnimation: " + currStage);
    currStage = STAGE_LOADING;
    startLoadingAnimation();
  }

  public void stopAnimation() {
    LoggerFactory.getTraceLogger().info(TAG, this + "stop1");
    stopLoadingAnimation();
  }

  AnimDoneListener animDoneListener;

  public void setAnimDoneListener (AnimDoneListener animDoneListener) {
    this.animDoneListener = animDoneListener;
  }

  /**
   * The listener is always replaced, but only the first call per loading run marks the view done.
   */
  public void notifyDone(AnimDoneListener animDoneListener) {
    setAnimDoneListener(animDoneListener);
    if (!isDoneCalled) {
      setDone();
      isDoneCalled = true;
    }
  }

  public void setDone() {
    LoggerFactory.getTraceLogger().info(TAG, this + "setdone currstage: " + currStage);
    // Stops nothing by itself; the spin listener acts on the next cycle restart. lineFactor is
    // reset so the line starts empty.
    currStage = STAGE_LOADING_DONE;
    lineFactor = 0;
  }



  public void startLineAnimation() {
    LoggerFactory.getTraceLogger().info(TAG, this + "startLineAnimation");
    // Removing before adding keeps repeated calls from registering the listener twice.
    lineAnimator.removeUpdateListener(lineAnimatorUpdateListener);
    lineAnimator.addUpdateListener(lineAnimatorUpdateListener);
    lineAnimator.setRepeatCount(0);
    lineAnimator.start();
    invalidate();
  }

  public void startLoadingAnimation() {
    currStage = STAGE_LOADING;
    // Starts from the final angles, initially -15 and 285, which match a full drag.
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

  public void stopLoadingAnimation() {
    LoggerFactory.getTraceLogger().info(TAG, this + "stopLoadingAnimation");
    // The listener is removed before end() so the final jump to value 1 does not run the angle
    // update or the stage check.
    valueAnimator.setRepeatCount(0);
    valueAnimator.removeUpdateListener(animatorUpdateListener);
    valueAnimator.end();
    valueAnimator.cancel();
  }



  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    initBeforeDraw();
    canvas.save();
    // Rotates the drawing by -45 degrees about the centre, which shifts every arc angle; restore
    // undoes it.
    canvas.rotate(-45, cx, cy);
    // Fixes the arc at 0 to 270 and draws a line from above the circle down to near the centre,
    // then a horizontal part growing by radius*lineFactor. For width 100 it runs (61, cy-44) to
    // (61, cy-11) to (61+33*lineFactor, cy-11).
    if (currStage == STAGE_DONE) {
      startAngle = 0;
      sweepAngle = 270;
      Path p = new Path();
      p.moveTo(cx + lineOffset, cy - radius - lineOffset);
      p.lineTo(cx + lineOffset, cy - lineOffset);

      p.lineTo(cx + radius * lineFactor + lineOffset, cy - lineOffset);
      canvas.drawPath(p, paintEmpty);
    }


    // Arc bounds are inset by rectOffset on every side of the view.
    RectF rectf = new RectF(rectOffset, rectOffset, getWidth() - rectOffset, getHeight() - rectOffset);
    canvas.drawArc(rectf, startAngle, sweepAngle, false, paintAvail);
    canvas.restore();
  }


  /**
   * availColor paints the arc and emptyColor paints the done line.
   */
  public void setColor(int availColor, int emptyColor) {
    colorDone = emptyColor;
    paintEmpty.setColor(emptyColor);

    colorLoading = availColor;
    paintAvail.setColor(availColor);
  }

  static class RotateInterpolator implements Interpolator{

    @Override
    public float getInterpolation(float input) {
        // Maps t to 5√t/7: 0 gives 0, 0.25 gives about 0.357, 0.5 gives about 0.505, and 1 gives
        // about 0.714.
        return (5 * (float)Math.sqrt(input)) / 7 ;
    }
  }
}
