/*
 * Gesture callback that claims only single tap-ups by returning true and keeps the default
 * handling for every other gesture.
 */
package com.belrovia.wealth.financechart.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class ClickGestureListenerImpl extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

}
