/*
 * A ScrollView that tracks touch state and scroll positions. When a finger lifts and a listener is
 * set, it posts ScrollStopRunnable after 50 ms. Any other touch event cancels that pending check,
 * and so does detaching from the window.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 可感应停下的ScrollView
 */
public class StopDetectableScrollView extends ScrollView {
    /**
     * Used only for the stop check, which lets cancelStopCheck clear everything pending on it.
     */
    private Handler handler = new Handler();
    private ScrollStopRunnable stopChecker = new ScrollStopRunnable(this);
    
    boolean touching;
    /**
     * startY is the scroll position when touch starts, and stopY is the position when the finger
     * lifts.
     */
    int startY, stopY;
    OnScrollStopListener scrollStopListener;
    private boolean touchStarted;

    public StopDetectableScrollView(Context context) {
        this(context, null);
    }

    public StopDetectableScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StopDetectableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    final void postStopCheck() {
        handler.postDelayed(stopChecker, 50);
    }

    final void cancelStopCheck() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelStopCheck();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Every action other than up, including cancel, clears a pending check and sets touching.
        if (action == MotionEvent.ACTION_UP) {
            touching = false;
            stopY = getScrollY();
            if (scrollStopListener != null) {
                postStopCheck();
            }
        } else {
            cancelStopCheck();
            touching = true;
        }
        
        if (action == MotionEvent.ACTION_DOWN) {
            startY = getScrollY();
            touchStarted = true;
        } else if (action == MotionEvent.ACTION_MOVE) {
            // If the down event never reached this method, the first move records the start
            // position instead.
            if (!touchStarted) {
                startY= getScrollY();
                touchStarted = true;
            }
        } else if (action == MotionEvent.ACTION_UP) {
            touchStarted = false;
        }
        
        return super.onTouchEvent(ev);
    }

    public void setOnScrollStopListener(OnScrollStopListener l) {
        scrollStopListener = l;
    }
}
