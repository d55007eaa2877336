/*
 * Turns touch events into drag and fling callbacks. A drag starts once movement from the last
 * recorded point reaches the system touch slop, and each later move reports its delta. On release,
 * a VelocityTracker decides whether to report a fling.
 */
package com.bellaza.inimage.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

class SingleTouchDetector extends TouchDetector {
    final float minFlingVelocity;
    final float touchSlop;

    private VelocityTracker velocityTracker;
    private boolean dragging;
    /**
     * Package-visible so the multi-touch subclass can reset them when tracking switches pointers.
     */
    float lastX;
    float lastY;

    public SingleTouchDetector(Context context) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The switch uses the unmasked action, so secondary-pointer down and up actions match no
        // case.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);
                lastX = getEventX(event);
                lastY = getEventY(event);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float x = getEventX(event);
                float y = getEventY(event);
                float dx = x - lastX;
                float dy = y - lastY;
                // Until dragging starts, lastX and lastY stay at the down point, so the slop test
                // measures total travel. With slop 8, a move to (3, 4) is 5 and ignored, while a
                // later one to (6, 8) is 10 and reports onMove(6, 8).
                if (!dragging) {
                    dragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
                }
                if (dragging) {
                    listener.onMove(dx, dy);
                    lastX = x;
                    lastY = y;
                    VelocityTracker _velocityTracker = velocityTracker;
                    if (_velocityTracker != null) {
                        _velocityTracker.addMovement(event);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    VelocityTracker _velocityTracker = velocityTracker;
                    if (_velocityTracker != null) {
                        lastX = getEventX(event);
                        lastY = getEventY(event);
                        _velocityTracker.addMovement(event);
                        // 1000 gives velocities in pixels per second. A fling needs the faster
                        // axis to reach the system minimum, and the listener gets the velocity
                        // reversed.
                        _velocityTracker.computeCurrentVelocity(1000);
                        float vX = _velocityTracker.getXVelocity(),
                                vY = _velocityTracker.getYVelocity();
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            listener.onFling(lastX, lastY, -vX, -vY);
                        }
                    }
                }
                // The tracker is recycled on up and cancel, and a fresh one is obtained on each
                // down.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
        return true;
    }

    float getEventX(MotionEvent event) {
        return event.getX();
    }

    float getEventY(MotionEvent event) {
        return event.getY();
    }
}
