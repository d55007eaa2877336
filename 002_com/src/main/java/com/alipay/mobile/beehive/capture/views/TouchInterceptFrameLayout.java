package com.alipay.mobile.beehive.capture.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A layout that, while intercepting, keeps touches from its children and reports a tap on it
 * instead, e.g. to close a panel shown over the camera.
 */
public class TouchInterceptFrameLayout extends FrameLayout {

    /**
     * Hears a tap caught by the layout.
     */
    public interface TapListener {
        void onTap(android.view.View v);
    }

    private TapListener tapListener;
    private boolean interceptTouch;

    public TouchInterceptFrameLayout(Context context) {
        super(context);
    }

    public TouchInterceptFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchInterceptFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTapListener(TapListener listener) {
        this.tapListener = listener;
    }

    public void setInterceptTouch(boolean intercept) {
        this.interceptTouch = intercept;
    }

    @Override // android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (this.interceptTouch) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.interceptTouch) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && this.tapListener != null) {
            this.tapListener.onTap(this);
        }
        return true;
    }
}
