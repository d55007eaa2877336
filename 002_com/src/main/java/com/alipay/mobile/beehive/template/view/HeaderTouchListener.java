/*
 * Single-method touch callback implemented by HeaderTouchHandler.
 */
package com.alipay.mobile.beehive.template.view;

import android.view.MotionEvent;

interface HeaderTouchListener {
    boolean onTouchEvent(MotionEvent motionEvent);
}
