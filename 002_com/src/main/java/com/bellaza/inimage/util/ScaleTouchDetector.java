/*
 * Adds pinch detection. Each event goes to a ScaleGestureDetector, whose listener is an
 * AddLifeFollowTask bound to this detector, before the parent's pointer and drag handling sees the
 * same event.
 */
package com.bellaza.inimage.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

class ScaleTouchDetector extends MultiTouchDetector {

    private final ScaleGestureDetector scaleDetector;
    private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new AddLifeFollowTask(this);

    public ScaleTouchDetector(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
