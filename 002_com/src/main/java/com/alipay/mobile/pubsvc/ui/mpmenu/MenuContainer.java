/*
 * An Android LinearLayout that, only on platform levels below Honeycomb, swallows the down and up
 * events of extra pointers so that neither it nor its children handle them. Every other event, and
 * every event on newer levels, takes the normal dispatch path.
 */
package com.alipay.mobile.pubsvc.ui.mpmenu;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MenuContainer extends LinearLayout {

    public MenuContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public MenuContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public MenuContainer(Context context) {
        super(context);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            // second or third pointer going down or up
            boolean isChildEvent = false;
            // Returning true for any of these action values reports the event as consumed, so
            // super.dispatchTouchEvent is never reached for them.
            switch (event.getAction()) {
                case 261:
                case 262:
                case 517:
                case 518:
                    isChildEvent = true;
                    break;
            }
            if (isChildEvent) {
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

}
