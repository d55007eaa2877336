/*
 * Makes drag tracking follow one chosen pointer. Each event first updates which pointer id is
 * active and resolves its index. The event then goes to the parent, whose coordinate reads go
 * through the overridden getters below.
 */
package com.bellaza.inimage.util;

import android.content.Context;
import android.view.MotionEvent;

class MultiTouchDetector extends SingleTouchDetector{

    private int activePointerId = -1;
    private int activePointerIndex = 0;

    public MultiTouchDetector(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                break;
            // When the tracked finger lifts, tracking moves to the other of the first two
            // pointers. lastX and lastY are reset to that pointer's position, so the next move
            // delta starts there instead of jumping between fingers.
            case MotionEvent.ACTION_POINTER_UP:
                int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                }
                break;
        }
        // With no active id, pointer id 0 is looked up instead. findPointerIndex gives -1 when the
        // id is absent from the event.
        activePointerIndex = event.findPointerIndex(activePointerId != -1 ? activePointerId : 0);
        return super.onTouchEvent(event);
    }

    @Override
    float getEventX(MotionEvent event) {
        float x;
        // If reading by the stored index throws, the primary pointer's coordinate is used instead.
        try {
            x = event.getX(activePointerIndex);
        } catch (Exception e) {
            x = event.getX();
        }
        return x;
    }

    @Override
    float getEventY(MotionEvent event) {
        float y;
        try {
            y = event.getY(activePointerIndex);
        } catch (Exception e) {
            y = event.getY();
        }
        return y;
    }
}
