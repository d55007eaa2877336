/*
 * Lets a RecyclerView handle each touch as usual, then passes the event to a GestureDetector
 * driven by a click listener. When the detector reports the event handled, the view allows the
 * parent to scroll again and performs a click. Otherwise down and move events block the parent's
 * scrolling, and up and cancel events release it, through an optional IKLineGestureListener. It
 * always returns true, so it keeps receiving the rest of the gesture.
 */
package com.belrovia.wealth.financechart.view.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.belrovia.wealth.financechart.listener.ClickGestureListenerImpl;
import com.belrovia.wealth.financechart.listener.IKLineGestureListener;

public class MyRecyclerView extends RecyclerView {

    /**
     * Every touch event reaches the detector, and its result decides between click handling and
     * scroll handling. All three constructors build it the same way.
     */
    private GestureDetector gestureDetector;
    private ClickGestureListenerImpl gestureListener;
    /**
     * Optional; while it is null, parent-scroll requests are skipped. It is set through
     * setmGestureListener.
     */
    private IKLineGestureListener mGestureListener;

    public MyRecyclerView(Context context) {
        super(context);
        gestureListener = new ClickGestureListenerImpl();
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureListener = new ClickGestureListenerImpl();
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureListener = new ClickGestureListenerImpl();
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Runs first so normal list scrolling still happens. Its return value is ignored.
        super.onTouchEvent(ev);

        //单击事件
        if (gestureDetector.onTouchEvent(ev)) {
            if (mGestureListener != null) {
                mGestureListener.disableParentScroll(false);
            }
            // Calls any OnClickListener and sends the accessibility click event.
            performClick();
        } else {//滑动事件
            // ACTION_MASK strips the pointer index, so multi-touch down and up events match too.
            // Down and move block the parent's scrolling; up and cancel release it.
            switch (ev.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_UP:
                    if (mGestureListener != null) {
                        mGestureListener.disableParentScroll(false);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mGestureListener != null) {
                        mGestureListener.disableParentScroll(true);
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_DOWN:
                    if (mGestureListener != null) {
                        mGestureListener.disableParentScroll(true);
                    }
                    break;
            }
        }
        // Consuming every event keeps this view as the target for the rest of the gesture.
        return true;
    }

    /**
     * Passing null detaches the listener, and parent-scroll calls stop.
     */
    public void setmGestureListener(IKLineGestureListener mGestureListener) {
        this.mGestureListener = mGestureListener;
    }
}
