/*
 * Turns touches on a time-sharing chart into touch, long-press and click callbacks for one
 * IKLineGestureListener. onTouch passes each event to a GestureDetector, whose single tap-up
 * becomes onClick, then reports down and up itself. A move more than CLICK_DELAY milliseconds
 * after the last down also counts as a long press, next to the detector's own long press. Any up,
 * cancel or pointer-up ends it.
 */
package com.belrovia.wealth.financechart.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class TimeSharingGestureListenerImpl extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    /**
     * Milliseconds after a down before moves count as a long press. With a down at t, a move at
     * t+250 reports onLongPress with show true, and a move at t+150 does not.
     */
    public static final int CLICK_DELAY = 200;
    private GestureDetector mGestureDetector;
    private IKLineGestureListener mListener;

    private long lastPointTime;

    public TimeSharingGestureListenerImpl(Context context) {
        mGestureDetector = new GestureDetector(context, this);
    }

    public void addGestureListener(IKLineGestureListener listener) {
        mListener = listener;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // A listener must be set before a long press can fire here.
        mListener.onLongPress(e.getX(), e.getY(), true);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if(mListener != null){
            mListener.onClick();
        }
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        mGestureDetector.onTouchEvent(event);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                lastPointTime = System.currentTimeMillis();
                if(mListener != null){
                    mListener.onTouch(event.getX(), event.getY(), true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
                if(mListener != null){
                    // Sent on every release, whether or not a long press began.
                    mListener.onLongPress(event.getX(), event.getY(), false);
                    mListener.onTouch(event.getX(), event.getY(), false);
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (System.currentTimeMillis() - lastPointTime > CLICK_DELAY && mListener != null) {
                    mListener.onLongPress(event.getX(), event.getY(), true);
                }
                break;
        }

        // Always false, so the view's own onTouchEvent still receives each event.
        return false;
    }
}
