/*
 * A LinearLayout that, only on platform versions below Honeycomb, swallows touch events whose
 * action value matches one of four listed codes, so they never reach its children. Every other
 * event, and every event on newer versions, goes through normal dispatch.
 */
package com.alipay.mobile.pubsvc.ui.mpmenu;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MenuContainer extends LinearLayout {

    public MenuContainer(Context context) {
        super(context);
    }

    public MenuContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(11)
    public MenuContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
            boolean isTwoFinger = false;
            // getAction() is compared whole, pointer-index bits included, so only these exact
            // values set the flag.
            switch (ev.getAction()) {
            case 0x105: {
                isTwoFinger = true;
                break;
            }
            case 0x106: {
                isTwoFinger = true;
                break;
            }
            case 0x205: {
                isTwoFinger = true;
                break;
            }
            case 0x206: {
                isTwoFinger = true;
                break;
            }
            // Plain pointer down and up leave the flag false, exactly as the default case does.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                break;
            default:
                break;
            }
            if (isTwoFinger) {
                // Returning true marks the event as handled without passing it to LinearLayout's
                // dispatch, so child views never receive it.
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
