/*
 * Forwards every touch event on the view it is attached to into the advice's gesture detector, and
 * returns whether the detector consumed it.
 */
package com.alipay.mobile.aspect.advice;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class FloatSchemeTouchListener implements OnTouchListener {
    final FloatSchemeAdvice advice;

 FloatSchemeTouchListener(FloatSchemeAdvice advice) {
  this.advice = advice;
 }

 public final boolean onTouch(View view, MotionEvent motionEvent) {
  return advice.gestureDetector.onTouchEvent(motionEvent);
 }
}
