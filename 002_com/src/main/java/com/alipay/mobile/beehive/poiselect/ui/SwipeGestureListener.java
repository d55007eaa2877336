/*
 * Classifies fling gestures into four swipe directions and forwards each to the owning
 * OnSwipeTouchListener. The larger of the horizontal and vertical travel picks the axis. A swipe
 * counts only when both that travel and that axis's velocity exceed 100.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final OnSwipeTouchListener listener;

    // the byte parameter only lets callers outside reach the private constructor
    SwipeGestureListener(OnSwipeTouchListener x0, byte b) {
        this(x0);
    }

    private SwipeGestureListener(OnSwipeTouchListener listener2) {
        this.listener = listener2;
    }

    public final boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float Y = e2.getY() - e1.getY();
        float X = e2.getX() - e1.getX();
        // Ties go to the vertical branch: for example, dx=150 and dy=-150 are checked on Y and,
        // with enough velocity, call onSwipeUp.
        if (Math.abs(X) > Math.abs(Y)) {
            if (Math.abs(X) > 100.0f && Math.abs(velocityX) > 100.0f) {
                if (X > 0.0f) {
                    this.listener.onSwipeRight();
                } else {
                    this.listener.onSwipeLeft();
                }
            }
        } else if (Math.abs(Y) > 100.0f && Math.abs(velocityY) > 100.0f) {
            if (Y > 0.0f) {
                this.listener.onSwipeDown();
            } else {
                this.listener.onSwipeUp();
            }
        }
        // Always returns false, so the fling is never reported as consumed.
        return false;
    }
}
