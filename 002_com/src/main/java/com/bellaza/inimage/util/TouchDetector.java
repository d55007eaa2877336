/*
 * Abstract gesture source whose factory picks the implementation by API level: single-pointer
 * below 5, pointer-tracking below 8, and otherwise the ScaleGestureDetector one, since that class
 * arrived in level 8. The callback is set after construction.
 */
package com.bellaza.inimage.util;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

public abstract class TouchDetector {
    GestureCallback listener;

    public static TouchDetector create (Context context, GestureCallback listener){
        TouchDetector touchDetector;
        int version = Build.VERSION.SDK_INT;
        if (version < 5) {
            touchDetector = new SingleTouchDetector(context);
        } else if (version < 8) {
            touchDetector = new MultiTouchDetector(context);
        } else {
            touchDetector = new ScaleTouchDetector(context);
        }
        touchDetector.listener = listener;
        return touchDetector;
    }

    public abstract boolean onTouchEvent(MotionEvent event);
}
