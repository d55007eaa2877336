/*
 * A LinearLayout that, on each touch event, tells its parent whether it may intercept touches,
 * based on a flag set through setDisallowIntercept.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.alipay.android.hackbyte.ClassVerifier;

public class StopParentScrollLayout extends LinearLayout {

    private boolean disallowIntercept = false;

    public StopParentScrollLayout(Context context) {
        super(context);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public StopParentScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StopParentScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This is applied again on every event because a ViewGroup clears the request when a new
        // gesture starts with ACTION_DOWN. With the flag true, a scrolling parent cannot take over
        // the gesture; with the default false, it can.
        getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        return super.dispatchTouchEvent(ev);
    }

    public void setDisallowIntercept(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
    }
}
