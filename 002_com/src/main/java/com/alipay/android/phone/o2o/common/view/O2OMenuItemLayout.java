/*
 * A LinearLayout that takes each touch gesture away from its children and handles it itself, so
 * the row responds as one unit.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class O2OMenuItemLayout extends LinearLayout {
    public O2OMenuItemLayout(Context context) {
        super(context);
    }

    public O2OMenuItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public O2OMenuItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean handle;
        switch(ev.getAction()) {
        // 0 is ACTION_DOWN and 1 is ACTION_UP. Intercepting the down sends the rest of the gesture
        // to this layout's onTouchEvent, so no child ever sees it.
        case 0:
        case 1:
            handle = true;
            break;
        default:
            handle = super.onInterceptTouchEvent(ev);
        }

        return handle;
    }
}
