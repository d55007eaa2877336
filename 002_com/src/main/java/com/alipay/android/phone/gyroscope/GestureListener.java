/*
 * Forwards scroll and single-tap gestures to SlamTracker.handleClick as clicks at the gesture's
 * pixel position, truncated to int.
 */
package com.alipay.android.phone.gyroscope;

import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;

final class GestureListener extends SimpleOnGestureListener {

	GestureListener(SlamTracker context) {
        this.owner = context;
    }

	final SlamTracker owner;

	@Override
	 public final boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
        // Every scroll callback reports the newest touch point, event2, so dragging keeps moving
        // the placement; the default return value is kept, so the scroll is not marked consumed.
        owner.handleClick((int)event2.getX(), (int)event2.getY());
        return super.onScroll(event1, event2, distanceX, distanceY);
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        this.owner.handleClick((int)event.getX(), (int)event.getY());
        return true;
    }
}
