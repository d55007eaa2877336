/*
 * LinearLayout that calls requestDisallowInterceptTouchEvent on every touch event before normal
 * dispatch, with a flag chosen from the mode set by setDisallowIntercept. With the switch off the
 * flag is false and the parent may intercept. With it on and DIRECTION_BOTH the flag is true; with
 * one axis it is true only for ACTION_MOVE events whose step along that axis since the previous
 * event exceeds half the system touch slop. lastX and lastY carry the previous coordinate between
 * calls, so the result depends on event order.
 */
package com.alipay.mobile.onsitepay9.payer.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 父级有滚动条时使用,按方向阻止父级拦截触摸事件,允许点击事件处理
 */
public class StopParentScrollLayout extends LinearLayout {
    /**
     * Any direction value other than the two axis constants behaves like DIRECTION_BOTH, because
     * the switch in dispatchTouchEvent has no case for it and leaves the flag true.
     */
    public static final int DIRECTION_BOTH = 0;
    public static final int DIRECTION_HORIZONTAL = 1;
    public static final int DIRECTION_VERTICAL = 2;

    private float lastX;
    private float lastY;
    private float touchSlop;
    private boolean disallowIntercept = false;
    private int direction = DIRECTION_BOTH;

    public StopParentScrollLayout(Context context) {
        super(context);
        // Half the platform's scaled touch slop; for example a scaled slop of 16 px gives a
        // threshold of 8 px.
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * (float) 0.5;
    }

    public StopParentScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * (float) 0.5;
    }

    public StopParentScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * (float) 0.5;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The default true is the result kept for DIRECTION_BOTH and any unknown direction while
        // the switch is on.
        boolean disallowIntercept = true;

        if (this.disallowIntercept) {
            switch (direction) {
                case DIRECTION_HORIZONTAL :
                    float dx = event.getX() - lastX;
                    // Example: lastX 100 and a move to 110 gives dx 10, above a threshold of 8, so
                    // the parent is blocked; a move to 105 gives 5, which lets the parent
                    // intercept. ACTION_DOWN and ACTION_UP always give false.
                    disallowIntercept = MotionEvent.ACTION_MOVE == event.getAction() && Math.abs(dx) > touchSlop;
                    // Updated on every event, ACTION_DOWN included, so each move is measured
                    // against the preceding event rather than the touch start.
                    lastX = event.getX();
                    break;

                case DIRECTION_VERTICAL :
                    float dy = event.getY() - lastY;
                    disallowIntercept = MotionEvent.ACTION_MOVE == event.getAction() && Math.abs(dy) > touchSlop;
                    lastY = event.getY();
                    break;
            }
        } else {
            disallowIntercept = false;
        }

        LoggerFactory.getTraceLogger().debug("StopParentScrollLayout","requestDisallowInterceptTouchEvent: disallow=" + disallowIntercept);

        // ViewGroup passes this request up its parent chain, and it is sent on every event, so a
        // false on one event re-enables interception even after earlier events blocked it.
        requestDisallowInterceptTouchEvent(disallowIntercept);

        // Children get the event whatever the flag is, which keeps clicks working inside the
        // layout.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Changes only the switch; the direction set earlier stays.
     */
    public void setDisallowIntercept(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
    }

    public void setDisallowIntercept(boolean disallowIntercept, int direction) {
        this.disallowIntercept = disallowIntercept;
        this.direction = direction;
    }
}
