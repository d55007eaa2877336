/*
 * Turns raw touch events into click callbacks. A one-finger press that ends without moving more
 * than 10 pixels per axis, and without a second finger, is reported to the listener. The click is
 * given at its view-relative position. pressed, moved and pointerCount carry gesture state between
 * events, so each gesture must begin with ACTION_DOWN, which resets them.
 */
package com.alipay.mobile.beehive.video.view;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.alipay.mobile.beehive.video.utils.LogUtils;

final class GestureTouchListener implements android.view.View.OnTouchListener {
    /**
     * Raw screen position at ACTION_DOWN, the origin for the one-finger move threshold.
     */
    private float rawX;
    private float rawY;
    /**
     * Fingers counted since ACTION_DOWN; extra fingers are added only while pressed is still true.
     */
    private int pointerCount = 0;
    /**
     * Distance between the first two pointers when the second finger went down.
     */
    private double pinchSpacing = 0.0D;
    private boolean pressed = false;
    private boolean moved = false;
    private IPlayControlInterface.IGestureListener listener;

    public GestureTouchListener(IPlayControlInterface.IGestureListener igesturelistener) {
        listener = igesturelistener;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        // Masking drops the pointer index, so ACTION_POINTER_DOWN and ACTION_POINTER_UP for any
        // finger reach their own cases.
        switch (motionevent.getAction() & MotionEvent.ACTION_MASK) {
            default:
                break;

            case MotionEvent.ACTION_DOWN:
                pointerCount = 1;
                rawX = motionevent.getRawX();
                rawY = motionevent.getRawY();
                pressed = true;
                moved = false;
                break;

            case MotionEvent.ACTION_UP:
                pointerCount = 0;
                // A click needs both no movement and a press that was never cleared by a finger
                // being lifted.
                if (!moved && pressed) {
                    LogUtils.i("BeeVideoPlayerView", (new StringBuilder())
                            .append("postClickedEvent, (").append(motionevent.getRawX())
                            .append(", ").append(motionevent.getRawY()).append(")").toString());

                    if (listener != null)
                        listener.onClicked(new Point((int) motionevent.getX(),
                                (int) motionevent.getY()));
                }
                pressed = false;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                if (pressed) {
                    pointerCount = 1 + pointerCount;
                    float dx = motionevent.getX(0) - motionevent.getX(1);
                    float dy = motionevent.getY(0) - motionevent.getY(1);
                    pinchSpacing = Math.sqrt(dx * dx + dy * dy);
                }

                // Any extra finger marks the gesture as moved, so a multi-finger touch never ends
                // in a click.
                moved = true;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                pointerCount = pointerCount - 1;
                // Going back to one finger clears pressed, so later moves of the remaining finger
                // are ignored.
                if (pointerCount == 1)
                    pressed = false;
                break;

            case MotionEvent.ACTION_MOVE:
                if (pressed) {
                    if (pointerCount >= 2) {
                        float dx = motionevent.getX(0) - motionevent.getX(1);
                        float dy = motionevent.getY(0) - motionevent.getY(1);
                        double spacingDelta = Math.abs(Math.sqrt(dx * dx + dy * dy) - pinchSpacing);
                        moved = true;
                    } else {
                        float dx = motionevent.getRawX() - rawX;
                        float dy = motionevent.getRawY() - rawY;
                        // The threshold is per axis: a drift of 10 px right and 10 px down still
                        // counts as a tap, while 10.5 px in either axis does not.
                        if (Math.abs(dx) > 10F || Math.abs(dy) > 10F)
                            moved = true;
                    }
                }
                break;
        }
        // Every event is consumed, including those falling to the default branch.
        return true;
    }
}
